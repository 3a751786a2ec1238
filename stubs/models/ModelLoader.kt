// Stand-in for the analytics SDK's model loader: a task waiting for its model file.
package models

import java.io.File

class ModelLoader {
    class Task {
        @JvmField
        var source: ModelAsset? = null
        @JvmField
        var file: File? = null
        @JvmField
        var onReady: Runnable? = null
    }
}
