/*
 * Lets an activity context, whose activity may be null, act as a HostOwner.
 */
package app.tracker

import android.app.Activity
import gc.HostOwner

open class ActivityHost(val context: ActivityContext) : HostOwner

class ActivityContext(val activity: Activity?)
