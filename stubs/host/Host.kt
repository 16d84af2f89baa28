// Stand-in for the host configuration handed to content composables.
package host

open class HostConfig
