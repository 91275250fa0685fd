package app.util.sequence;

/**
 * Declares nothing. It only links e_2 to android.support.v4.media.session.a_2.
 */
public abstract class f_2 extends android.support.v4.media.session.a_2 {
}
