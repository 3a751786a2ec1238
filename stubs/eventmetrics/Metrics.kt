// Stand-in for the event transport's client metrics: why events were dropped.
package eventmetrics

class Metrics {
    enum class Reason { CACHE_FULL, INVALID_PAYLOD }
}
