/*
 * Stand-in for the maker's SDK request callbacks (com.raldator.zh.bafenyilib.request.BFYRequestListener).
 */
package com.raldator.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequestListener {

    public interface getMoreAppPicResult {
        void onResult(boolean success, ArrayList<String> list);
    }
}
