/*
 * Limits a wrapped sequence to its first count elements, rejecting a negative count when the
 * sequence is built.
 */
package app.util.sequence;

import kotlin.sequences.SequencesKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TakeSequence implements Sequence {
    public final int count;
    public final Sequence sequence;

    public TakeSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (count >= 0) {
            return;
        }
        throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
    }

    @Override
    public final Iterator iterator() {
        // Builds a fresh take view on every call, so each iteration restarts the wrapped sequence.
        return SequencesKt.take(this.sequence, this.count).iterator();
    }
}
