// Stand-in for the crash reporter's result of sending one report.
package reports

class TaskResult
