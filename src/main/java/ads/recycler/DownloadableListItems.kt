package ads.recycler

/**
 * The download lists (in progress, saved) that hold native-ad rows; a NativeAdViewHolder belongs
 * to one of them.
 */
interface DownloadableListItems
