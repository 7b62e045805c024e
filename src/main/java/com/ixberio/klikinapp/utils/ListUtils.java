/*
 * Holds two SortedList helpers: a subclass that can copy its items out in index order, and a
 * callback base with neutral defaults.
 */
package com.ixberio.klikinapp.utils;

import java.util.ArrayList;
import java.util.List;

public abstract class ListUtils {

    public static class SortedList<T> extends android.support.v7.util.SortedList<T> {

        public SortedList(Class<T> klass, Callback<T> callback) {
            super(klass, callback);
        }

        public SortedList(Class<T> klass, Callback<T> callback, int initialCapacity) {
            super(klass, callback, initialCapacity);
        }

        /**
         * Copies into a new ArrayList in sorted order; changing the returned list does not affect
         * this SortedList.
         */
        public List<T> toList() {
            List<T> list = new ArrayList<>();
            for (int i = 0; i < size(); i++) {
                list.add(get(i));
            }
            return list;
        }
    }

    public static class DefaultSortedListCallbacks<T> extends android.support.v7.util.SortedList.Callback<T> {

        /**
         * Returning 0 ranks every item equal, so subclasses that want ordering must override
         * compare.
         */
        @Override
        public int compare(T o1, T o2) {
            return 0;
        }

        @Override
        public void onInserted(int position, int count) {

        }

        @Override
        public void onRemoved(int position, int count) {

        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {

        }

        @Override
        public void onChanged(int position, int count) {
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return false;
        }

        /**
         * With false here SortedList never treats two items as the same entry, so adding an equal
         * item inserts another entry instead of replacing the existing one.
         */
        @Override
        public boolean areItemsTheSame(T item1, T item2) {
            return false;
        }
    }
}
