// Stand-in for the event transport's job runner: only the job type.
package jobs

interface JobRunner {
    interface Job
}
