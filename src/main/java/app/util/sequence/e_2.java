package app.util.sequence;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class e_2 extends f_2 {
    /**
     * Reads the sequence once. No elements returns the shared EmptyList.INSTANCE, one element goes
     * through DateFormatter.listOf, and two or more fill a new ArrayList.
     */
    public static List toList(Sequence $this$toList) {
        Iterator iterator = $this$toList.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(first);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
