/*
 * Defines the show-page message pair. The Request carries a serializable PageInfo holding a
 * string-to-string map, a page name and an int timeout. toBundle writes these under the Req page
 * keys after the base fields, and fromBundle reads the same keys back, so the two methods must
 * stay in step. The Response adds nothing beyond its base class and reports the SHOW_PAGE command
 * number.
 */
package com.pax.unifiedsdk.message;

import android.os.Bundle;

import com.pax.unifiedsdk.sdkconstants.SdkConstants.Req;

import java.io.Serializable;
import java.util.Map;

import static com.pax.unifiedsdk.sdkconstants.SdkConstants.SHOW_PAGE;

public class ShowPageMsg {
    private ShowPageMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * Starts as an empty PageInfo with a null map, because field initializers run before the
         * constructor body. The bundle constructor then replaces it, with null if the bundle lacks
         * the page key.
         */
        PageInfo pageInfo = new PageInfo();
        String pageName;
        int timeout;

        public Request() {
        }

        Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public Bundle toBundle(Bundle bundle) {
            super.toBundle(bundle);
            // Stored as a Serializable, so the map inside PageInfo must itself be serializable,
            // such as a HashMap, for the bundle to be parceled.
            bundle.putSerializable(Req.REQ_PAGE, pageInfo);
            bundle.putString(Req.REQ_PAGE_NAME, pageName);
            bundle.putInt(Req.REQ_PAGE_TIMEOUT, timeout);
            return bundle;
        }

        @Override
        void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // The cast throws ClassCastException if the page key holds some other Serializable
            // type.
            pageInfo = (PageInfo)bundle.getSerializable(Req.REQ_PAGE);
            pageName = IntentUtil.getStringExtra(bundle, Req.REQ_PAGE_NAME);
            timeout = IntentUtil.getIntExtra(bundle, Req.REQ_PAGE_TIMEOUT);
        }

        @Override
        int getType() {
            return SHOW_PAGE;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public static class PageInfo implements Serializable {
            private Map<String, String> pageInfoMap;

            public Map<String, String> getPageInfoMap() {
                return pageInfoMap;
            }

            public void setPageInfoMap(Map<String, String> pageInfoMap) {
                this.pageInfoMap = pageInfoMap;
            }
        }
    }

    public static class Response extends BaseResponse {

        public Response() {
        }

        Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        protected boolean checkArgs() {
            return true;
        }

        @Override
        protected int getType() {
            return SHOW_PAGE;
        }
    }

}
