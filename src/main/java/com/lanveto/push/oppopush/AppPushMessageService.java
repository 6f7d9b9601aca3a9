/*
 * Registers as the HeyTap data-message callback service and passes each received data message
 * unchanged to the base class handling.
 */
package com.lanveto.push.oppopush;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
    }
}
