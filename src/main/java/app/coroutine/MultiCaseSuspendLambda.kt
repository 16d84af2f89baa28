/*
 * Packs the bodies of many two-argument suspend lambdas into one SuspendLambda subclass, and
 * caseIndex chooses which body runs. A constructor stores the captured values in first, second and
 * third and fixes caseIndex. invoke calls create to build a fresh instance for each call, which
 * copies the captures and usually stores the call's first argument, then runs invokeSuspend on
 * that instance. invokeSuspend is a two-state machine: at label 0 it starts runCase with this
 * object as the continuation, and when runCase finishes it returns here at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutine

import android.app.Activity
import android.net.Uri
import android.view.InputEvent
import androidx.compose.material.AnchoredDragFinishedSignal
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds the bodies of several two-argument suspend lambdas; [caseIndex] picks the body that runs.
 */
internal class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
	/**
	 * State of invokeSuspend: 0 before the body starts and 1 once runCase has been started; any
	 * other value makes invokeSuspend throw.
	 */
	private var label: Int = 0
	/**
	 * Fixed at construction and read by both create and runCase; create turns any value not listed
	 * in its branches into 28, which runCase handles in its last branch.
	 */
	private val caseIndex: Int
	/**
	 * second is var because create writes the call's argument into it for case 14; for most other
	 * cases it writes that argument into first.
	 */
	private var second: Any? = null
	private val third: Any?
	private var first: Any? = null

	/**
	 * Shape used for case 5; first stays null until create copies the call's argument into it.
	 */
	constructor(state: c0.t1_2, block: suspend (Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
		caseIndex = 5
		second = state
		third = block
	}

	/**
	 * Case 8 fills all three captures, and create copies them without storing the call's argument.
	 */
	constructor(node: h0.h_2, coordinates: h2.b1_2, rectProvider: () -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
		caseIndex = 8
		first = node
		second = coordinates
		third = rectProvider
	}

	/**
	 * create uses this for cases 0, 2, 10, 19, 20, 24 and 25, whose bodies ignore the call's
	 * argument.
	 */
	constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
		this.caseIndex = caseIndex
		this.first = first
		this.second = second
		this.third = third
	}

	/**
	 * Leaves first null so that create can set it afterwards; case 2 also uses this to build a
	 * case-1 lambda from its state and block.
	 */
	constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
		this.caseIndex = caseIndex
		this.second = second
		this.third = third
	}

	/**
	 * Only third is captured: create uses this for case 9, and for case 14, which puts the call's
	 * argument into second.
	 */
	constructor(third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
		this.caseIndex = caseIndex
		this.third = third
	}

	constructor(store: n4.z_2, transform: suspend (Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
		caseIndex = 15
		second = store
		third = transform
	}

	/**
	 * Case 6 takes the block first, so its argument order differs from the other typed
	 * constructors.
	 */
	constructor(block: suspend (Any?, Any?) -> Any?, target: c0.t0_2, change: b2.t_2, completion: Continuation<Any?>?) : super(2, completion) {
		caseIndex = 6
		first = block
		second = target
		third = change
	}

	/**
	 * Case 13 puts completion before transform; the flows array goes to second.
	 */
	constructor(flows: Array<Flow<*>>, completion: Continuation<Any?>?, transform: suspend (Any?, Any?, Any?) -> Any?) : super(2, completion) {
		caseIndex = 13
		second = flows
		third = transform
	}

	/**
	 * Builds the instance that actually runs, so each call gets its own label. For example, a
	 * case-12 lambda invoked with (x, cont) returns a new case-12 instance with the same second
	 * and third, first = x and completion cont.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val continuation = completion as Continuation<Any?>
		return when (caseIndex) {
			0, 2, 10, 19, 20, 24, 25 -> MultiCaseSuspendLambda(first, second, third, continuation, caseIndex)
			1, 3, 4, 7, 11, 12, 16, 17, 18, 21, 22, 23, 26, 27 ->
				MultiCaseSuspendLambda(second, third, continuation, caseIndex).also { it.first = value }
			5 -> MultiCaseSuspendLambda(second as c0.t1_2, third as suspend (Any?) -> Any?, continuation).also { it.first = value }
			6 -> MultiCaseSuspendLambda(first as suspend (Any?, Any?) -> Any?, second as c0.t0_2, third as b2.t_2, continuation)
			8 -> MultiCaseSuspendLambda(first as h0.h_2, second as h2.b1_2, third as () -> Any?, continuation)
			9 -> MultiCaseSuspendLambda(third, continuation, 9)
			13 -> MultiCaseSuspendLambda(second as Array<Flow<*>>, continuation, third as suspend (Any?, Any?, Any?) -> Any?)
				.also { it.first = value }
			14 -> MultiCaseSuspendLambda(third, continuation, 14).also { it.second = value }
			15 -> MultiCaseSuspendLambda(second as n4.z_2, third as suspend (Any?) -> Any?, continuation).also { it.first = value }
			else -> MultiCaseSuspendLambda(second, third, continuation, 28).also { it.first = value }
		}
	}

	/**
	 * completion must be a Continuation, because the cast throws otherwise. The result is either
	 * the body's value or the suspension marker when runCase suspends.
	 */
	override fun invoke(value: Any?, completion: Any?): Any? =
		(create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))

	override fun invokeSuspend(result: Result<Any?>): Any? {
		when (label) {
			0 -> {
				// Rethrows a failure that was passed in before the body started.
				result.getOrThrow()
				label = 1
				// The selected body completes into this continuation, which then resumes with label 1.
				return (::runCase).startCoroutineUninterceptedOrReturn(this)
			}
			// Reached when runCase resumes this continuation after it suspended; getOrThrow turns
			// its value or exception into the outcome for the completion.
			1 -> return result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
	}

	/**
	 * Reads the captures through casts, so a capture of another type throws ClassCastException.
	 * Most branches return Unit; cases 12, 15, 26 and 27 return the value of their last
	 * expression.
	 */
	private suspend fun runCase(): Any? {
		return when (caseIndex) {
			// The handle is disposed only after d0.l.a returns normally, and nothing is disposed
			// when third is null.
			0 -> {
				(first as d0.l).a(second as d0.i_2)
				(third as DisposableHandle?)?.dispose()
				Unit
			}
			// The finally block resets the flag to false even when the block throws or is
			// cancelled.
			1 -> {
				val draggingState = (second as c0.o_2).d
				draggingState.value = true
				try {
					(third as suspend (Any?) -> Any?).invoke(first)
				} finally {
					draggingState.value = false
				}
				Unit
			}
			// Wraps the block in a case-1 lambda so that the case-1 flag handling surrounds it,
			// then runs a0.o1_2 inside coroutineScope, which waits for any children it launches.
			2 -> {
				val state = first as c0.o_2
				val mutex = state.c
				val dragScope = state.b
				val priority = second as a0.m1_2
				val block = third as suspend (Any?) -> Any?
				val drag = MultiCaseSuspendLambda(state, block, null, 1)
				coroutineScope(a0.o1_2(priority, mutex, drag, dragScope, null) as suspend CoroutineScope.() -> Any?)
				Unit
			}
			3 -> {
				val block = second as c0.h0_2
				block.invoke(a0.q_2(6, first as p0.p_2, third as c0.m0_2))
				Unit
			}
			// Differs from case 3 only in the integer given to a0.q_2 and in the types of first
			// and third.
			4 -> {
				val block = second as c0.h0_2
				block.invoke(a0.q_2(7, first as c0.r1_2, third as c0.t1_2))
				Unit
			}
			5 -> {
				val state = second as c0.t1_2
				// state.h is set before the block runs, and the block receives state.i, not the
				// call's argument.
				state.h = first as c0.y0_2
				(third as suspend (Any?) -> Any?).invoke(state.i)
				Unit
			}
			6 -> {
				val position = (third as b2.t_2).c
				(first as suspend (Any?, Any?) -> Any?).invoke(second, o1.c_2(position))
				Unit
			}
			// Registers a listener bound to the producer, then awaitClose suspends until the
			// channel closes or the coroutine is cancelled, and after that runs the a0.q0 callback
			// with the tracker and the listener.
			7 -> {
				val producer = first as ProducerScope<Any?>
				val tracker = second as g6.b_2
				val listener = g6.i_2(producer, 0)
				(tracker.c as h6.a_2).b(third as Activity, p5.c_2(), listener)
				producer.awaitClose(a0.q0(1, tracker, listener))
				Unit
			}
			8 -> {
				val node = first as h0.h_2
				val responder = node.v
				val localRect = h0.f_2(node, second as h2.b1_2, third as () -> Any?)
				// The case ends at once when the rectangle is null or when responder.K0 accepts
				// it; otherwise it suspends until the request is resumed or cancelled.
				val rect = localRect.invoke() as o1.d_2?
				if (rect != null && !responder.K0(rect, responder.C)) {
					suspendCancellableCoroutine<Unit> { continuation ->
						val request = c0.h_2(localRect, continuation)
						val queue = responder.y
						val requests = queue.a
						// The rectangle is read again inside the suspend block, and if it is now
						// null the continuation resumes at once without queueing anything.
						val requestRect = localRect.invoke() as o1.d_2?
						if (requestRect == null) {
							continuation.resume(Unit)
						} else {
							// The cancellation handler is registered before the request is queued.
							continuation.invokeOnCancellation(a0.q_2(4, queue, request) as (Throwable?) -> Unit)
							// Insert the request after the newest one that contains it, cancelling non-overlapping ones.
							run enqueue@{
								// Scans from the last index down to 0. For example, with three
								// entries it checks indices 2, 1 and 0, and if no rectangle
								// contains the new one it inserts the request at 0.
								var index = requests.c - 1
								if (index >= 0) {
									while (true) {
										val otherRect = (requests.a[index] as c0.h_2).a.invoke() as o1.d_2?
										if (otherRect != null) {
											val intersection = requestRect.d(otherRect)
											// An intersection equal to requestRect means the new
											// rectangle lies wholly inside otherRect.
											if (intersection == requestRect) {
												requests.a(index + 1, request)
												return@enqueue
											}
											if (intersection != otherRect) {
												val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
												var cancelIndex = requests.c - 1
												if (cancelIndex >= index) {
													while (true) {
														(requests.a[index] as c0.h_2).b.k(cause)
														if (cancelIndex == index) {
															break
														}
														cancelIndex--
													}
												}
											}
										}
										if (index == 0) {
											break
										}
										index--
									}
								}
								requests.a(0, request)
							}
							// L0 is called only while responder.D is false.
							if (!responder.D) {
								responder.L0()
							}
						}
					}
				}
				Unit
			}
			// Each received element is used only as a signal and its value is dropped.
			9 -> {
				val channel = third as ReceiveChannel<*>
				try {
					val iterator = channel.iterator()
					while (iterator.hasNext()) {
						iterator.next()
						i2.o1_2.b.set(false)
						var hasChanges = false
						// The check runs under the g1.o_2.b lock, but g1.o_2.a is called after the
						// lock is released.
						synchronized(g1.o_2.b) {
							val modified = (g1.o_2.i.get() as g1.c_2).h
							if (modified != null && modified.h()) {
								hasChanges = true
							}
						}
						if (hasChanges) {
							g1.o_2.a()
						}
					}
				} catch (e: Throwable) {
					// A failure that is not a cancellation is wrapped in a CancellationException
					// before the channel is cancelled, and the original throwable is rethrown.
					channel.cancel(e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", e))
					throw e
				}
				// The channel is also cancelled when iteration ends normally, so every way out of
				// the case cancels it.
				channel.cancel(null as CancellationException?)
				Unit
			}
			10 -> {
				val backStack = second as w0.w0_2
				// Takes the second-to-last entry: with a one-item list the index is -1 and get
				// throws.
				val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as h5.l
				val transitionState = first as z.v0_2
				val progress = (third as w0.z0_2).h()
				transitionState.t(progress, entry)
				Unit
			}
			11 -> {
				coroutineScope(
					cc.s1_2(first as b2.x_2, second as k0.e1_2, third as o0.d0_2, null, 2) as suspend CoroutineScope.() -> Any?
				)
				Unit
			}
			12 -> {
				// A failure from send is turned into an le.j_2 value instead of being thrown.
				val outcome: Any = try {
					(second as SendChannel<Any?>).send(third)
					Unit
				} catch (e: Throwable) {
					le.j_2(e)
				}
				// le.l receives either Unit or the le.j_2 wrapper, and its value is this case's
				// result.
				le.l(outcome)
			}
			13 -> {
				val collector = first as FlowCollector<*>
				val flows = second as Array<Flow<*>>
				val transform = me.k0_2(null, third as suspend (Any?, Any?, Any?) -> Any?, 1)
				// Either returns the result of ne.b_2.a directly or suspends until that call
				// resumes the continuation.
				suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
					ne.b_2.a(collector, continuation, me.n0_2.a, transform, flows)
				}
				Unit
			}
			14 -> {
				val store = third as n4.z_2
				val collector = second as FlowCollector<Any?>
				// Reads a state in the context of store.c. An n4.b_2 is emitted; n4.r0 and n4.l0_2
				// throw, n4.j0_2 ends the case, and any other type goes straight to building the
				// flow.
				val state = withContext(
					store.c.coroutineContext,
					n4.k_2(store, null, 2) as suspend CoroutineScope.() -> Any?
				) as n4.q0
				if (state is n4.b_2) {
					collector.emit(state.b)
				} else {
					if (state is n4.r0) {
						throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					}
					if (state is n4.l0_2) {
						throw state.b
					}
					if (state is n4.j0_2) {
						return Unit
					}
				}
				val updates = store.h.b
				val fromUpdates = me.p_2(0, n4.k_2(store, null, 0), updates)
				val withInitial = me.p_2(1, fromUpdates, me.e1_2(2, null, 1))
				val transformed = me.t_2(withInitial, androidx.lifecycle.w_2(state, null, 2), 0)
				val filtered = me.j_2(transformed, 3)
				val flow = me.n_2(filtered, n4.l(store, null))
				// For this collector type, the case throws its stored a value instead of
				// collecting.
				if (collector is me.k1_2) {
					throw collector.a
				}
				flow.collect(collector)
				Unit
			}
			15 -> {
				val store = second as n4.z_2
				val scope = first as CoroutineScope
				val ack = CompletableDeferred<Any?>()
				// The message carries the transform, a new ack, the current state and the caller's
				// context; ack's value becomes this case's result.
				val currentState = store.h.c()
				val message = n4.k0_2(third as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
				val actor = store.l_2
				val sendResult = actor.c.j(message)
				// j reports failure through its return value instead of throwing: for an le.j_2
				// its cause is thrown, or a ClosedSendChannelException when the cause is null, and
				// an le.k_2 fails the check.
				if (sendResult is le.j_2) {
					throw sendResult.a ?: ClosedSendChannelException("Channel was closed normally")
				}
				if (sendResult is le.k_2) {
					throw IllegalStateException("Check failed.")
				}
				// a0.b_2 is launched only when getAndIncrement returns 0, that is, when the count
				// was zero before this message.
				if ((actor.d.b as AtomicInteger).getAndIncrement() == 0) {
					actor.a.launch(block = a0.b_2(actor, null, 27) as suspend CoroutineScope.() -> Unit)
				}
				ack.await()
			}
			16 -> {
				// The channel is opened in the scope taken from the call's argument.
				val channel = (third as ne.d_2).g(first as CoroutineScope)
				me.w0_2.j(second as FlowCollector<*>, channel, true)
				Unit
			}
			17 -> {
				val scope = first as b2.x_2
				val viewConfiguration = h2.f_2.v(scope as b2.i0_2).B
				// viewConfiguration is handed over inside a Ref.ObjectRef rather than as a plain
				// value.
				zd.a_2.o(scope, je.m1_2(second as k7.k_2, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = viewConfiguration }, third as k0.e1_2, null))
				Unit
			}
			18 -> {
				val flow = w0.d_2.T(j5.a0_2(second as w0.g2_2, 2))
				flow.collect(d0.f_2(6, third as z.d_2, first as CoroutineScope))
				Unit
			}
			19 -> {
				(first as o5.a_2).a.L(second as Uri, third as InputEvent)
				Unit
			}
			20 -> {
				(first as suspend (Any?) -> Any?).invoke(second)
				(third as CoroutineScope).cancel(AnchoredDragFinishedSignal())
				Unit
			}
			21 -> {
				// latest starts with a null element and is shared with the j5.s collector across
				// every emission.
				val latest = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
				val flow = w0.d_2.T(second as () -> Any?)
				flow.collect(j5.s(latest, first as CoroutineScope, third as suspend (Any?) -> Any?, 3))
				Unit
			}
			22 -> {
				(second as suspend (Any?, Any?) -> Any?).invoke((third as p0.q_2).m, first as p0.g2_2)
				Unit
			}
			23 -> {
				val pair = first as Pair<*, *>
				(second as suspend (Any?, Any?, Any?) -> Any?).invoke((third as p0.q_2).m, pair.first as p0.g2_2, pair.second)
				Unit
			}
			24 -> {
				val animatable = first as z.d_2
				val spec = second as z.r1_2
				// third runs only after the animation toward 1.0f with spec has finished without
				// throwing.
				suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
					z.d_2.c(animatable, 1.0f, spec, null, continuation, 12)
				}
				(third as () -> Any?).invoke()
				Unit
			}
			25 -> {
				val interaction = third as d0.n_2
				val node = second as t0.c_2
				val interactions = node.F
				// The finally block removes the interaction and calls h2.f_2.n even when a()
				// throws or is cancelled.
				try {
					(first as t0.j_2).a()
				} finally {
					interactions.g(interaction)
					h2.f_2.n(node)
				}
				Unit
			}
			26 -> {
				val interactions = (second as d0.l).a
				interactions.collect(d0.f_2(7, third as t0.a_2, first as CoroutineScope))
			}
			27 -> (second as w0.o1_2).invoke(first as CoroutineScope, third as w0.q0)
			else -> {
				val flow = third as Flow<Any?>
				val context = second as CoroutineContext
				val producer = first as w0.h1_2
				// With EmptyCoroutineContext the flow is collected in the caller's context; any
				// other context moves collection into it through withContext.
				if (context == EmptyCoroutineContext) {
					flow.collect(w0.e2(producer, 0))
				} else {
					withContext(context, ne.y_2(flow, producer, null, 9) as suspend CoroutineScope.() -> Any?)
				}
				Unit
			}
		}
	}
}
