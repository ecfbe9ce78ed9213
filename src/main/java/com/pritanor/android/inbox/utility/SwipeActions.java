package com.pritanor.android.inbox.utility;

/**
 * Whenever user will make swipe action on any item of inbox messages, {@link SwipeActions#handleSwipe(int position)} method will execute.
 * */
public class SwipeActions {

       public void handleSwipe(int position) {
           throw null;
   }


}
