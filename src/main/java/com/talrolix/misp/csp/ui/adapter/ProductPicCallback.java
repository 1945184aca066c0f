/*
 * Receives a loaded product picture, stores it in the owning adapter's cache under its picture id
 * and asks the adapter to rebind its rows.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.graphics.Bitmap;

import com.talrolix.android.net.bitmap.BitmapCallback;

/**
 * 功能：产品图片
 */
class ProductPicCallback implements BitmapCallback {
    private final long picId;
    final ProductAdapter adapter;

    ProductPicCallback(ProductAdapter adapter, long picId) {
        this.adapter = adapter;
        this.picId = picId;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // 存入图片缓存
        adapter.imageCache.put(picId, bitmap);

        // 通知刷新
        adapter.notifyDataSetChanged();
    }
}
