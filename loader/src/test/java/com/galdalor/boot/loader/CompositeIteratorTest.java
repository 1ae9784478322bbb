/*
 * Checks that CompositeIterator yields the elements of its iterators in the order they were added,
 * passes over empty ones, and throws once all are used up.
 */
package com.galdalor.boot.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class CompositeIteratorTest {

    @Test
    void yieldsAddedIteratorsInOrderPassingOverEmptyOnes() {
        CompositeIterator<String> iterator = new CompositeIterator<>();
        iterator.add(Collections.<String>emptyIterator());
        iterator.add(Arrays.asList("a", "b").iterator());
        // An empty iterator between two non-empty ones must be dropped by hasNext, so c follows b
        // directly.
        iterator.add(Collections.<String>emptyIterator());
        iterator.add(Collections.singletonList("c").iterator());

        assertEquals("a", iterator.next());
        assertEquals("b", iterator.next());
        assertEquals("c", iterator.next());
        assertFalse(iterator.hasNext());
        // Once every iterator is exhausted, next must throw rather than return null.
        assertThrows(NoSuchElementException.class, iterator::next);
    }
}
