/*
 * Holds the fixed list of store product ids that ElraniaGameSdk.queryProducts sends for price
 * lookup. Each instance builds its own list in the constructor, and queryProducts creates a fresh
 * instance per call.
 */
package com.sdk.elrania;

import java.util.ArrayList;
import java.util.List;

public class SdkContent {
            /**
             * Public and mutable; ids are kept in insertion order, and a change made here lasts
             * only for this instance.
             */
            public List<String> productIds =  new ArrayList<>();
        /**
         * Adds 19 ids under the Diamond label and 25 under the PacKs label, 44 in all. Adding an
         * id here makes queryProducts request it. An id the store does not return is simply
         * missing from the resulting price map.
         */
        public SdkContent(){
                     //Diamond
                    productIds.add("com.cyteza.gp80.1001");
                    productIds.add("com.cyteza.gp80.1002");
                    productIds.add("com.cyteza.gp80.1003");
                    productIds.add("com.cyteza.gp80.1004");
                    productIds.add("com.cyteza.gp80.1005");
                    productIds.add("com.cyteza.gp80.1006");
                    productIds.add("com.cyteza.gp80.2001");
                    productIds.add("com.cyteza.gp80.4001");
                    productIds.add("com.cyteza.gp80.4003");
                    productIds.add("com.cyteza.gp80.5001");
                    productIds.add("com.cyteza.gp80.5002");
                    productIds.add("com.cyteza.gp80.5003");
                    productIds.add("com.cyteza.gp80.5004");
                    productIds.add("com.cyteza.gp80.5005");
                    productIds.add("com.cyteza.gp80.5101");
                    productIds.add("com.cyteza.gp80.5102");
                    productIds.add("com.cyteza.gp80.5201");
                    productIds.add("com.cyteza.gp80.5202");
                    productIds.add("com.cyteza.gp80.5203");
                    //PacKs
                    productIds.add("com.cyteza.gp80.10001");
                    productIds.add("com.cyteza.gp80.10002");
                    productIds.add("com.cyteza.gp80.10003");
                    productIds.add("com.cyteza.gp80.10004");
                    productIds.add("com.cyteza.gp80.20001");
                    productIds.add("com.cyteza.gp80.20002");
                    productIds.add("com.cyteza.gp80.20003");
                    productIds.add("com.cyteza.gp80.20004");
                    productIds.add("com.cyteza.gp80.30001");
                    productIds.add("com.cyteza.gp80.30002");
                    productIds.add("com.cyteza.gp80.30003");
                    productIds.add("com.cyteza.gp80.30004");
                    productIds.add("com.cyteza.gp80.30005");
                    productIds.add("com.cyteza.gp80.30006");
                    productIds.add("com.cyteza.gp80.30007");
                    productIds.add("com.cyteza.gp80.30008");
                    productIds.add("com.cyteza.gp80.30009");
                    productIds.add("com.cyteza.gp80.30010");
                    productIds.add("com.cyteza.gp80.30011");
                    productIds.add("com.cyteza.gp80.30012");
                    productIds.add("com.cyteza.gp80.30013");
                    productIds.add("com.cyteza.gp80.31001");
                    productIds.add("com.cyteza.gp80.31002");
                    productIds.add("com.cyteza.gp80.31003");
                    productIds.add("com.cyteza.gp80.31004");
        }
}
