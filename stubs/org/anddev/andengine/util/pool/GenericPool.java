/* Stand-in for AndEngine GLES1 (org.anddev.andengine): a pool handing out recycled items before allocating new ones. */
package org.anddev.andengine.util.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleRecycleItem(T pItem) {
    }

    public synchronized T obtainPoolItem() {
        return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
    }

    public synchronized void recyclePoolItem(T pItem) {
        onHandleRecycleItem(pItem);
        mAvailableItems.add(pItem);
    }
}
