/*
 * Callback through which a caller receives a list of slot strings.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender.BottomSheet;

import java.util.ArrayList;

public interface AllSelectedSlots {

    void getAllSelectedSlots(ArrayList<String> slots);

}
