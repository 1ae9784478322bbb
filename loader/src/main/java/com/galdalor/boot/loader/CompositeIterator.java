/*
 * Joins several iterators into one. Elements come from the added iterators in the order they
 * were added, each one read to its end before the next, so empty iterators are passed over.
 */
package com.galdalor.boot.loader;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Queue;

class CompositeIterator<E> implements Iterator<E> {

    private final Queue<Iterator<E>> iterators = new ArrayDeque<>();

    public void add(Iterator<E> iterator) {
        iterators.add(iterator);
    }

    @Override
    public boolean hasNext() {
        while (!iterators.isEmpty() && !iterators.peek().hasNext()) {
            iterators.remove();
        }
        return !iterators.isEmpty();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return iterators.peek().next();
    }
}
