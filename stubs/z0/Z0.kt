// Stand-in for the persistent ordered set type of the Compose runtime, as this code calls it.
package z0

interface b_2
