/*
 * Keeps one shared WishlistModel in a static instance; getInstance returns null until initInstance
 * has run, and later initInstance calls keep the existing model.
 */
package com.syrira.apps.data.models.v2;

public class WishlistSingleton {
    public static WishlistSingleton instance = null;

    public WishlistModel wishlistModel;

    public static WishlistSingleton getInstance(){
        return instance;
    }

    public static void initInstance() {
        if(instance == null){
            instance = new WishlistSingleton();
            instance.wishlistModel = new WishlistModel();
        }
    }
}
