/*
 * Produces one value on demand, chosen by kind. Kind 0 reads the next job-scheduler id from
 * WorkManager's preference store, keeping it within value. Any other kind loads a Lottie
 * composition result for the resource id held in value, using the view as context.
 */
package app.background;

import android.content.Context;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * The arguments arrive as value, kind, target, which is not the order the fields are declared
     * in.
     */
    public ResultCallable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                IdGenerator generator = (IdGenerator) this.target;
                int id = IdGeneratorKt.a(generator.a, "next_job_scheduler_id");
                // Out of range: restart the sequence
                if (id < 0 || id > this.value) {
                    PreferenceDao dao = generator.a.s();
                    Preference preference = new Preference("next_job_scheduler_id", (long) 1);
                    ((PreferenceDao_Impl) dao).b(preference);
                    id = 0;
                }
                return id;
            }
            default: {
                LottieAnimationView view = (LottieAnimationView) this.target;
                LottieResult result;
                // The two loads differ only in the third argument: a key derived from the resource
                // id and context when view.r is set, otherwise null.
                if (view.r) {
                    Context context = view.getContext();
                    result = LottieCompositionFactory.f(context, this.value, LottieCompositionFactory.k(this.value, context));
                } else {
                    result = LottieCompositionFactory.f(view.getContext(), this.value, null);
                }
                return result;
            }
        }
    }
}
