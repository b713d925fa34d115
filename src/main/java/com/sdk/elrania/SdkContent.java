package com.sdk.elrania;

import java.util.ArrayList;
import java.util.List;

/**
 * Product IDs that queryProducts sends to the store. Each one must match a store product exactly
 * or it comes back without details.
 */
public class SdkContent {
            /**
             * The list is public and mutable, but every new instance rebuilds it. Changes made on
             * one instance therefore never reach later queries.
             */
            public List<String> protectIDs =  new ArrayList<>();
        /**
         * Insertion order is the query order. No ID repeats, and queryProducts keeps only the
         * first result per SKU.
         */
        public SdkContent(){
                     //Diamond
                    protectIDs.add("com.cyteza.gp80.1001");
                    protectIDs.add("com.cyteza.gp80.1002");
                    protectIDs.add("com.cyteza.gp80.1003");
                    protectIDs.add("com.cyteza.gp80.1004");
                    protectIDs.add("com.cyteza.gp80.1005");
                    protectIDs.add("com.cyteza.gp80.1006");
                    protectIDs.add("com.cyteza.gp80.2001");
                    protectIDs.add("com.cyteza.gp80.4001");
                    protectIDs.add("com.cyteza.gp80.4003");
                    protectIDs.add("com.cyteza.gp80.5001");
                    protectIDs.add("com.cyteza.gp80.5002");
                    protectIDs.add("com.cyteza.gp80.5003");
                    protectIDs.add("com.cyteza.gp80.5004");
                    protectIDs.add("com.cyteza.gp80.5005");
                    protectIDs.add("com.cyteza.gp80.5101");
                    protectIDs.add("com.cyteza.gp80.5102");
                    protectIDs.add("com.cyteza.gp80.5201");
                    protectIDs.add("com.cyteza.gp80.5202");
                    protectIDs.add("com.cyteza.gp80.5203");
                    //PacKs
                    protectIDs.add("com.cyteza.gp80.10001");
                    protectIDs.add("com.cyteza.gp80.10002");
                    protectIDs.add("com.cyteza.gp80.10003");
                    protectIDs.add("com.cyteza.gp80.10004");
                    protectIDs.add("com.cyteza.gp80.20001");
                    protectIDs.add("com.cyteza.gp80.20002");
                    protectIDs.add("com.cyteza.gp80.20003");
                    protectIDs.add("com.cyteza.gp80.20004");
                    protectIDs.add("com.cyteza.gp80.30001");
                    protectIDs.add("com.cyteza.gp80.30002");
                    protectIDs.add("com.cyteza.gp80.30003");
                    protectIDs.add("com.cyteza.gp80.30004");
                    protectIDs.add("com.cyteza.gp80.30005");
                    protectIDs.add("com.cyteza.gp80.30006");
                    protectIDs.add("com.cyteza.gp80.30007");
                    protectIDs.add("com.cyteza.gp80.30008");
                    protectIDs.add("com.cyteza.gp80.30009");
                    protectIDs.add("com.cyteza.gp80.30010");
                    protectIDs.add("com.cyteza.gp80.30011");
                    protectIDs.add("com.cyteza.gp80.30012");
                    protectIDs.add("com.cyteza.gp80.30013");
                    protectIDs.add("com.cyteza.gp80.31001");
                    protectIDs.add("com.cyteza.gp80.31002");
                    protectIDs.add("com.cyteza.gp80.31003");
                    protectIDs.add("com.cyteza.gp80.31004");
        }
}
