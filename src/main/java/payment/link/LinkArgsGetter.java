/*
 * A Function0 that returns one of two fields of a NativeLinkArgs: mode 0 yields b, and every other
 * mode yields c.
 */
package payment.link;

import com.stripe.android.link.NativeLinkArgs;

import kotlin.jvm.functions.Function0;

public final class LinkArgsGetter implements Function0 {
	public final int mode;
	public final NativeLinkArgs args;

	public LinkArgsGetter(NativeLinkArgs args, int mode) {
		this.mode = mode;
		this.args = args;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				return args.b;
			default:
				return args.c;
		}
	}
}
