/*
 * Keeps one ordered list of entries and searches it as decoder entries or as transcoder entries,
 * depending on the lookup called. Each lookup walks the list in add order and takes the first
 * assignable match, so earlier registrations win over later, more specific ones. getTranscoder and
 * getTranscodeTypes first check whether the output type already accepts the input type, and if so
 * they skip the list. The lookups are synchronized on the registry, but add and addAll are not.
 * Each element is cast during iteration, so a registry's list must hold only the entry type its
 * lookups expect.
 */
package transcode.registry;

import decode.ResourceDecoder;

import decoderentries.DecoderEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TranscoderRegistry {
    // The capacity only presizes the list, which still starts empty.
    public TranscoderRegistry(int initialCapacity) {
        entries = new ArrayList<>(initialCapacity);
    }

    // Every variant starts with an empty list.
    public TranscoderRegistry(int variant, boolean flag) {
        switch (variant) {
            case 1:
                entries = new ArrayList<>();
                return;
            case 2:
                entries = new ArrayList<>();
                return;
            case 3:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    public void add(Object element) {
        entries.add(element);
    }

    // Adds the items of an array, collection, iterable or iterator.
    public void addAll(Object elements) {
        // A null argument adds nothing rather than failing.
        if (elements == null) {
            return;
        }
        if (elements instanceof Object[]) {
            Object[] val = (Object[]) elements;
            if (val.length > 0) {
                // Growing the list once before the copy avoids repeated reallocation, and an empty
                // array skips the work.
                entries.ensureCapacity(entries.size() + val.length);
                Collections.addAll(entries, val);
            }
        } else if (elements instanceof Collection) {
            entries.addAll((Collection<?>) elements);
        } else if (elements instanceof Iterable) {
            for (Object e : (Iterable<?>) elements) {
                entries.add(e);
            }
        } else if (elements instanceof Iterator) {
            // The iterator is consumed, so the caller cannot reuse it afterwards.
            for (Iterator<?> iter = (Iterator<?>) elements; iter.hasNext(); ) {
                entries.add(iter.next());
            }
        } else {
            // Any other type, such as a String or a Map, is rejected.
            throw new UnsupportedOperationException("Don't know how to spread " + elements.getClass());
        }
    }

    public synchronized <T> ResourceDecoder<T> getDecoder(Class<T> dataClass) {
        for (DecoderEntry entry : (ArrayList<DecoderEntry>) entries) {
            // An entry matches when its data class is the requested class or a supertype. An entry
            // for Object that was added first would therefore answer every request.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (ResourceDecoder<T>) entry.decoder;
            }
        }

        // No decoder found.
        return null;
    }

    public synchronized <Z, R> Transcoder<Z, R> getTranscoder(
        Class<Z> in, Class<R> out) {
        // For example, a request from String to CharSequence returns the identity transcoder
        // without looking at the entries.
        if (out.isAssignableFrom(in)) {
            return (Transcoder<Z, R>) ByteBufferTranscoder.IDENTITY;
        }

        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            // The entry must accept the input and produce something the caller can use. An entry
            // from Object to String matches a request from Integer to CharSequence.
            if (entry.fromClass.isAssignableFrom(in) && out.isAssignableFrom(entry.toClass)) {
                return (Transcoder<Z, R>) entry.transcoder;
            }
        }
        // Unlike getDecoder, a failed search throws instead of returning null.
        throw new IllegalArgumentException(
            "No transcoder registered to transcode from " + in + " to " + out);
    }

    public synchronized <Z, R> ArrayList<Class<R>> getTranscodeTypes(
        Class<Z> dataClass, Class<R> transcodeClass) {
        ArrayList<Class<R>> transcodeClasses = new ArrayList<>();
        // When no conversion is needed, the result holds only the requested class.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            if (entry.fromClass.isAssignableFrom(dataClass)
                && transcodeClass.isAssignableFrom(entry.toClass)
                && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add((Class<R>) entry.toClass);
            }
        }
        return transcodeClasses;
    }

    // This raw, mutable list is shared by every method and is also reachable from outside the
    // class.
    public final ArrayList entries;
}
