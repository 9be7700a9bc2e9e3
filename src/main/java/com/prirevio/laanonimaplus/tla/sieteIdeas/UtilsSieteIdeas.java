/*
 * Builds a Cuil from a document number, an optional prefix and a sex letter. The number is
 * normalized to eight digits, a prefix is chosen, and a mod-11 check digit is computed from the
 * ten combined digits with fixed weights. With a null dni the Cuil comes back unfilled.
 */
package com.prirevio.laanonimaplus.tla.sieteIdeas;

import android.text.TextUtils;

import com.prirevio.laanonimaplus.tla.tla.models.Cuil;

public class UtilsSieteIdeas {

    public static final String SEXO_M = "M";
    public static final String SEXO_F = "F";

    public static Cuil getCUIL(String prefijo, String dni, String sexo) {
        Cuil cuil = new Cuil();

        if (dni != null) {
            dni = dni.trim();
            // Longer input keeps its last eight characters; shorter input is left-padded with
            // zeros, so "123" becomes "00000123".
            if (dni.length() > 8) {
                dni = dni.substring(dni.length() - 8);
            }

            while (dni.length() < 8) {
                dni = "0" + dni;
            }

            Integer[] vuelta = new Integer[10];
            vuelta[0] = 5;
            vuelta[1] = 4;
            vuelta[2] = 3;
            vuelta[3] = 2;
            vuelta[4] = 7;
            vuelta[5] = 6;
            vuelta[6] = 5;
            vuelta[7] = 4;
            vuelta[8] = 3;
            vuelta[9] = 2;

            String parteinicial = "30";
            // The default prefix is "20" for M or m, "27" for F or f, and "30" for any other
            // letter or none.
            if (sexo != null && sexo.length() > 0) {
                String caracter = String.valueOf(sexo.charAt(0));
                if ("M".equals(caracter) || "m".equals(caracter)) {
                    parteinicial = "20";
                } else if ("F".equals(caracter) || "f".equals(caracter)) {
                    parteinicial = "27";
                }
            }

            // CALCULO DE PARTE INICIAL
            if (!TextUtils.isEmpty(prefijo)) {
                // A prefix given by the caller overrides the sex-based one.
                parteinicial = prefijo;
            }

            String numeroCompleto = parteinicial + dni;
            int acumulado = 0;
            // Reads exactly the first ten characters: a prefix shorter than two characters throws
            // StringIndexOutOfBoundsException, and a non-digit throws NumberFormatException.
            // Example: "20" + "12345678" gives 2*5+0*4+1*3+2*2+3*7+4*6+5*5+6*4+7*3+8*2 = 148.
            for (int i = 0; i < 10; i++) {
                Integer parcial = Integer.valueOf(String.valueOf(numeroCompleto.charAt(i)));
                acumulado += parcial * vuelta[i];
            }

            // For the example, 148 % 11 = 5, so the digit is 11 - 5 = 6, giving 20-12345678-6. A
            // remainder of 0 leaves the digit at 0.
            int resto = (acumulado % 11);
            int digitoverificador = 0;
            if (resto != 0) {
                if (resto == 1) {
                    // Este es un caso conflictivo que implica la modificacion
                    // de la parte inicial y el resto 1 se reemplaza arbitrariamente por otro digito

                    if (!TextUtils.isEmpty(prefijo)) {
                        parteinicial = prefijo;
                    } else {
                        // With no prefix from the caller, the remainder-1 case always switches the
                        // prefix to "23", with digit 9 for M and 4 for F.
                        parteinicial = "23";
                    }

                    String sexoAColocar = "F";
                    if (sexo != null && sexo.length() > 0)
                        sexoAColocar = String.valueOf(sexo.charAt(0));

                    // Case-insensitive, like the prefix check: any other letter falls
                    // through and the digit stays 1. An empty sexo counts as "F", giving 4.
                    if (UtilsSieteIdeas.SEXO_M.equalsIgnoreCase(sexoAColocar)) {
                        digitoverificador = 9;
                    } else if (UtilsSieteIdeas.SEXO_F.equalsIgnoreCase(sexoAColocar)) {
                        digitoverificador = 4;
                    } else {
                        digitoverificador = resto;
                    }
                } else {
                    digitoverificador = 11 - resto;
                }
            }

            cuil.prefix = parteinicial;
            cuil.number = dni;
            cuil.suffix = digitoverificador;
        }

        return cuil;
    }
}
