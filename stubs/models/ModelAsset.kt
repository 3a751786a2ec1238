// Stand-in for the analytics SDK's on-device model asset.
package models

class ModelAsset
