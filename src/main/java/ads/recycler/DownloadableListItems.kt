package ads.recycler

/** Marker for the download lists whose ad rows use NativeAdViewHolder. */
interface DownloadableListItems
