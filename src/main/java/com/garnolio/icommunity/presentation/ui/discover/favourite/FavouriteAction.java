/*
 * Two singleton actions, add favourite and remove favourite, each exposing one shared INSTANCE for
 * callers to send.
 */
package com.garnolio.icommunity.presentation.ui.discover.favourite;

public abstract class FavouriteAction {

    public static final class AddFavourite extends FavouriteAction {
        public static final AddFavourite INSTANCE = new AddFavourite();
    }

    public static final class RemoveFavourite extends FavouriteAction {
        public static final RemoveFavourite INSTANCE = new RemoveFavourite();
    }
}
