/*
 * Reverses a character-level scrambling: each input character is integer-halved and reduced by one
 * keyword character and one character of a fixed phrase, both cycling, giving an output as long as
 * the input.
 */
package com.dratanor.freehotmoviehub;

public class StringCipher {

        /**
         * Decodes a string: each character is halved, then the matching characters
         * of the keyword and of a fixed key (both repeated as needed) are subtracted.
         */
        public String transform(String str, String keyword) {

            char[] s = str.toCharArray();
            char[] k = keyword.toCharArray();
            /* Fixed key mixed into every character */
            char[] sbu = "Example Studio".toCharArray();
            char[] tmpEnc = str.toCharArray();

            int[] tmpDecS = new int[s.length];
            int[] tmpDecK = new int[k.length];
            int[] tmpDecSBU = new int[sbu.length];
            int[] out = new int[tmpEnc.length];

            int sumSEncrypted = 0;
            int sumKEncrypted = 0;
            int sumSBUEncrypted = 0;

            for (int i = 0; i < s.length; i++) {
                tmpDecS[i] = (int) s[i];
                sumSEncrypted += tmpDecS[i];
            }
            for (int j = 0; j < k.length; j++) {
                tmpDecK[j] = (int) k[j];
                sumKEncrypted += tmpDecK[j];
            }
            for (int m = 0; m < sbu.length; m++) {
                tmpDecSBU[m] = (int) sbu[m];
                sumSBUEncrypted += tmpDecSBU[m];
            }

            int keywordIndex = 0;
            int fixedKeyIndex = 0;
            String tmpChar = "";

            // keywordIndex and fixedKeyIndex wrap separately, so with a 10-character keyword and
            // the 14-character fixed phrase their pairing repeats only every 70 characters. An
            // empty keyword fails at tmpDecK[0] when str is non-empty.
            for (int l = 0; l < s.length; l++) {
                if (keywordIndex >= k.length) {
                    keywordIndex = 0;
                }
                if (fixedKeyIndex >= sbu.length) {
                    fixedKeyIndex = 0;
                }
                // Integer division drops the low bit, so codes 500 and 501 both give 250; with
                // keyword 'a' (97) and fixed 'E' (69) that yields 84. Negative results wrap when
                // cast to char.
                out[l] = (tmpDecS[l])/2 - tmpDecK[keywordIndex]- tmpDecSBU[fixedKeyIndex];
                tmpEnc[l] = (char) out[l];
                tmpChar += tmpEnc[l];
                keywordIndex++;
                fixedKeyIndex++;
            }

            return tmpChar;
        }

}
