package app.util.sequence;

import kotlin.sequences.SequencesKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

public final class TransformingSequence implements Sequence {
    public final int kind;
    public final Lambda transform;
    public final Object source;

    public TransformingSequence(TransformingSequence sequence, Lambda transformer) {
        this.kind = 0;
        this.source = sequence;
        this.transform = transformer;
    }

    @Override
    public final Iterator iterator() {
        // kind is set by the constructor. 0 comes from the sequence-wrapping constructor and 1 from the
        // CharSequence one.
        switch (this.kind) {
            case 0:
                return SequencesKt.map((Sequence) this.source, (Function1) this.transform).iterator();
            default:
                // kotlin.text keeps its delimited-ranges sequence private
                throw new UnsupportedOperationException("delimited ranges are not available here");
        }
    }

    public TransformingSequence(CharSequence input, Function2 match) {
        this.kind = 1;
        this.source = input;
        // Throws ClassCastException if match is not a Lambda.
        this.transform = (Lambda) match;
    }
}
