/*
 * Holds the resume state for SuspendingSource.refreshResult: invokeSuspend stores the incoming
 * result, flags label and calls refreshResult again with this object, returning the suspension
 * marker unchanged and any other value inside a new n_2.
 */
package app.coroutines2;

import jd.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateB extends ContinuationImpl {
  public Object result;
  public int label;
  public SuspendingSource savedA;
  public SuspendingSource savedB;
  public final SuspendingSource owner;

  public SuspendStateB(SuspendingSource owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646 before the owner
    // receives this object.
    this.label = this.label | Integer.MIN_VALUE;
    Object value = this.owner.refreshResult(this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return value;
    }
    return new n_2(value);
  }
}
