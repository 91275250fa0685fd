package app.util.sequence;

import O.TransformIterator;

import java.util.Iterator;

import l4.p_2;

public final class g_2 implements Sequence {
    public final int kind;
    public final m4.f_2 transform;
    public final Object source;

    public g_2(g_2 sequence, b4.a_2 transformer) {
        this.kind = 0;
        this.source = sequence;
        this.transform = transformer;
    }

    @Override
    public final Iterator iterator() {
        // kind is set by the constructor. 0 comes from the g_2-wrapping constructor and 1 from the
        // CharSequence one.
        switch (this.kind) {
            case 0:
                return new TransformIterator(this);
            default:
                return new s4.b_2(this);
        }
    }

    public g_2(CharSequence input, p_2 match) {
        this.kind = 1;
        this.source = input;
        // Throws ClassCastException if match is not an m4.f_2.
        this.transform = (m4.f_2) match;
    }
}
