// Stand-in for a plugin host owner handed to the activity tracker.
package gc

interface HostOwner
