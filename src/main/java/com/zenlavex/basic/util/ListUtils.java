/*
 * Static helpers for splitting, sampling, searching, converting and sizing lists, arrays and
 * collections. Splitting comes in two forms: partition returns a lazy view whose chunks are
 * subList windows over the caller's list, while averageAssign spreads items over a fixed number of
 * groups. The random pickers draw indices and retry on repeats until enough distinct positions are
 * found. Several helpers treat null as empty, but averageAssign, copyArrays and the random pickers
 * dereference their input directly.
 */
package com.zenlavex.basic.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class ListUtils {
    /**
     * Every chunk holds size items except possibly the last; for example, 7 items with size 3 give
     * [0,3), [3,6) and [6,7).
     */
    public static <T> List<List<T>> partition(List<T> list, final int size) {
        Objects.requireNonNull(list, "List must not be null");
        if (size <= 0) {
            throw new IllegalArgumentException("Size must be greater than 0");
        }
        return new PartitionView<>(list, size);
    }

    /**
     * Swallows partition's argument checks and returns null instead, so callers get null for a
     * null list or a non-positive size.
     */
    public static <T> List<List<T>> sequenceAssign(List<T> list, final int size) {
        try {
            return partition(list, size);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An averageNumber of 0 throws ArithmeticException at the modulo. Example: 10 items in 3
     * groups gives remainder 1 and number 3, so the groups are [0,4), [4,7) and [7,10). With 2
     * items in 3 groups, number is 0 and the last group is empty.
     */
    public static <T> List<List<T>> averageAssign(List<T> list, final int averageNumber) {
        List<List<T>> result = new ArrayList<>();
        int remainder = (list.size() % averageNumber);  //(先计算出余数)
        int number = list.size() / averageNumber;  //然后是商
        int offset = 0;//偏移量
        for (int i = 0; i < averageNumber; i++) {
            List<T> value;
            if (remainder > 0) {
                // offset counts the extra items already handed out, which shifts the start of
                // every later group.
                value = list.subList(i * number + offset, (i + 1) * number + offset + 1);
                remainder--;
                offset++;
            } else {
                value = list.subList(i * number + offset, (i + 1) * number + offset);
            }
            result.add(value);
        }
        return result;
    }

    /**
     * Keeps no copy and reads source on each call, so size and chunk bounds follow the current
     * length of source.
     */
    private static class PartitionView<T> extends AbstractList<List<T>> {

        private final List<T> source;
        private final int size;

        private PartitionView(List<T> source, int size) {
            this.source = source;
            this.size = size;
        }

        public List<T> get(int index) {
            int listSize = size();

            if (index < 0) {
                throw new IndexOutOfBoundsException("Index " + index + " must not be negative");
            }
            if (index >= listSize) {
                throw new IndexOutOfBoundsException("Index " + index + " must be less than size " + listSize);
            }
            // end is clamped to the source length so that the final chunk can be shorter than
            // size.
            int start = index * size;
            int end = Math.min(start + size, source.size());
            return source.subList(start, end);
        }

        public boolean isEmpty() {
            return source.isEmpty();
        }

        public int size() {
            // Ceiling division: 7 items with size 3 give 3 chunks, and an empty source gives 0.
            return (int) Math.ceil((double) source.size() / (double) size);
        }
    }

    /**
     * Shallow copy: the new list holds the same element references.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static <T> ArrayList<T> copyArrays(List<T> source) {
        ArrayList<T> result = new ArrayList<T>();
        for (T ele : source) {
            result.add(ele);
        }
        return result;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static List getRandomList(List source, int count) {
        if (source.size() < count) {
            return source;
        }
        Random random = new Random();
        List<Integer> allIndex = new ArrayList<Integer>();
        List result = new ArrayList();
        for (int i = 0; i < count; i++) {
            int index = random.nextInt(source.size());
            if (!allIndex.contains(index)) {
                allIndex.add(index);
                result.add(source.get(index));
            } else {
                // Repeats this round so the result still ends up with count distinct entries.
                i--;
            }
        }
        return result;
    }

    /**
     * Works like getRandomList for arrays; i starts at 1, so slot i-1 is filled.
     */
    public static String[] getRandomArray(String[] source, int count) {
        if (source.length < count) {
            return source;
        }
        String[] result = new String[count];
        Random random = new Random();
        List<Integer> allIndex = new ArrayList<Integer>();
        for (int i = 1; i <= count; i++) {
            int index = random.nextInt(source.length);
            if (!allIndex.contains(index)) {
                result[i - 1] = source[index];
                allIndex.add(index);
            } else {
                i--;
            }
        }
        return result;
    }

    /**
     * The contains check makes an absent value return -1. The counter is advanced before each
     * comparison, so it stops on the matching position; Objects.equals also matches null elements.
     */
    public static <T> int firstIndex(List<T> source, T value) {
        if (source == null) {
            return -1;
        }
        int result = -1;
        if (source.contains(value)) {
            for (T s : source) {
                ++result;
                if (Objects.equals(s, value)) {
                    break;
                }
            }
        }
        return result;
    }

    public static <T> boolean isEmpty(List<T> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * @param list
     * @return list的每一项逗号拼接
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static <T> String listToString(List<T> list) {
        // Both branches append through StringBuilder.append(Object), so null entries become
        // "null"; the trailing comma is trimmed, turning [a, 1] into "a,1".
        StringBuilder sb = new StringBuilder();
        String a = "";
        if (isEmpty(list)) {
            return a;
        }
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i) instanceof String) || (list.get(i) instanceof Integer)) {
                sb.append(list.get(i));
                sb.append(",");
            } else {
                sb.append(list.get(i));
                sb.append(",");
            }
        }
        if (sb.toString().length() > 0) {
            a = sb.toString().substring(0, sb.length() - 1);
        }
        return a;
    }

    /**
     * Returns null, not an empty array, for a null or empty list.
     */
    public static String[] list2Array(List<String> list) {
        if (isEmpty(list)) {
            return null;
        }
        String[] stringArray = new String[list.size()];
        int i = 0;
        for (String s : list) {
            stringArray[i] = s;
            i++;
        }
        return stringArray;
    }

    /**
     * A null array gives an empty list.
     */
    public static <T> ArrayList<T> transArrayToList(T[] arr) {
        ArrayList<T> result = new ArrayList<T>();
        if (arr != null) {
            for (T ele : arr) {
                result.add(ele);
            }
        }
        return result;
    }

    public static int getCollectionSize(@SuppressWarnings("rawtypes") Collection collection) {
        if (collection == null) {
            return 0;
        }
        return collection.size();
    }
}
