/*
 * Unit tests of small helpers: FieldDescriptor equality, hashing and text;
 * FloatArrayInterpolator's clamped piecewise-linear lookup; ContinuationImpl.releaseIntercepted;
 * and Lambda.toString. Interceptor, Step and Inc are minimal subclasses that exist only to reach
 * those methods. The release test wires a Step to a Dispatched by hand instead of through
 * interception.
 */
package app.descriptor;

import android.view.animation.Interpolator;

import animation.FloatArrayInterpolator;

import app.continuation.ContinuationImpl;
import app.continuation.Lambda;
import app.dispatch.Dispatched;
import app.tasks.CancellableTask;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    /** An interceptor element: as a context of its own, it answers the ContinuationInterceptor key with itself. */
    abstract static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            // Never called: the release test sets step.intercepted directly.
            throw new UnsupportedOperationException();
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }
    }

    /**
     * A ContinuationImpl with no completion whose invokeSuspend hands the result straight back;
     * only its context matters to the tests.
     */
    static final class Step extends ContinuationImpl {
        Step(CoroutineContext context) {
            super(null, context);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    /**
     * A one-argument Lambda that also implements Function1, so its text without a completion can
     * name the generic function type.
     */
    static final class Inc extends Lambda implements Function1<Integer, Object> {
        Inc(Continuation completion) {
            super(1, completion);
        }

        @Override
        public Integer invoke(Integer value) {
            return value + 1;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void fieldDescriptorEqualityAndText() {
        FieldDescriptor plain = FieldDescriptor.withName("id");
        FieldDescriptor tagged = new FieldDescriptor("id", Map.of("tag", 1));
        // withName gives an empty property map, so it equals a descriptor built with an empty
        // HashMap and hashes the same.
        assertEquals(plain, new FieldDescriptor("id", new HashMap<>()));
        assertEquals(plain.hashCode(), new FieldDescriptor("id", new HashMap<>()).hashCode());
        assertEquals(tagged.hashCode(), new FieldDescriptor("id", Map.of("tag", 1)).hashCode());
        assertNotEquals(plain, tagged);
        assertNotEquals(plain, FieldDescriptor.withName("name"));
        // The text lists only property values, not keys, so tag=1 shows as [1].
        assertEquals("FieldDescriptor{name=id, properties=[1]}", tagged.toString());
        assertEquals("FieldDescriptor{name=id, properties=[]}", plain.toString());
    }

    @Test
    public void interpolatorClampsAndInterpolatesBetweenPoints() {
        // Five points split the input range 0..1 into four segments of width 0.25. For example,
        // 0.3 lies 0.2 of the way into the second segment (0.5 to 0.6), giving 0.5 + 0.2 × 0.1 =
        // 0.52; 0.125 is halfway from 0 to 0.5, giving 0.25; inputs outside 0..1 clamp to the end
        // values.
        Interpolator curve = new FloatArrayInterpolator(new float[]{0f, 0.5f, 0.6f, 0.9f, 1f}) {
        };
        assertEquals(0f, curve.getInterpolation(-1f), 0);
        assertEquals(1f, curve.getInterpolation(2f), 0);
        assertEquals(0.25f, curve.getInterpolation(0.125f), 1e-5);
        assertEquals(0.52f, curve.getInterpolation(0.3f), 1e-5);
        assertEquals(0.6f, curve.getInterpolation(0.5f), 1e-5);
        assertEquals(0.95f, curve.getInterpolation(0.875f), 1e-5);
    }

    @Test
    public void releaseDetachesTheInterceptedTaskAndMarksCompletion() {
        Interceptor dispatcher = new Interceptor() {
        };
        Step step = new Step(dispatcher);
        Dispatched wrapped = new Dispatched(dispatcher, step);
        CancellableTask task = new CancellableTask();
        // This task is what release must reach, by way of step.intercepted and then the
        // Dispatched's reusable continuation.
        wrapped._reusableCancellableContinuation = task;
        step.intercepted = wrapped;
        // After the call, the task is detached and intercepted is replaced by the completed
        // marker.
        step.releaseIntercepted();
        assertTrue(task.detached);
        assertSame(CompletedContinuation.INSTANCE, step.intercepted);

        // With no context and no intercepted continuation, release still sets the marker.
        Step bare = new Step(null);
        bare.releaseIntercepted();
        assertSame(CompletedContinuation.INSTANCE, bare.intercepted);
        // An intercepted value that is the step itself is likewise just replaced by the marker.
        bare.intercepted = bare;
        bare.releaseIntercepted();
        assertSame(CompletedContinuation.INSTANCE, bare.intercepted);
    }

    @Test
    public void lambdaWithoutACompletionNamesItsFunctionType() {
        // With no completion, the text is the Function1 type with its type arguments; with one, it
        // becomes "Continuation at" plus the class name.
        assertEquals("Function1<java.lang.Integer, java.lang.Object>", new Inc(null).toString());
        Step completion = new Step(new Interceptor() {
        });
        assertEquals("Continuation at " + Inc.class.getName(), new Inc(completion).toString());
    }
}
