/*
 * Supplies fixed occupation choices as code and description pairs, and maps a description back to
 * its entry. The two lists share the same codes and order and differ only at index 2, where code
 * "100001" reads "Otros" in one and "Servicio Doméstico" in the other. The reverse lookup reads
 * only the second list.
 */
package com.prirevio.laanonimaplus.tla.tla.models

class OcupationStatic {

    /**
     * Returns a new list on each call, so a caller may modify it without affecting later calls.
     */
    fun ocupationArray(): ArrayList<Ocupation> {

        val ocupationArray = ArrayList<Ocupation>()
        ocupationArray.add(Ocupation("000031", "Empleado Privado"))
        ocupationArray.add(Ocupation("900001", "Empleado Público"))
        ocupationArray.add(Ocupation("100001", "Otros"))
        ocupationArray.add(Ocupation("100007", "Monotributista"))
        ocupationArray.add(Ocupation("100008", "Autónomo"))
        ocupationArray.add(Ocupation("102001", "Jubilado/Pensionado"))
        // The "-1" placeholder sits last, at index 6, and the lookup below depends on that
        // position.
        ocupationArray.add(Ocupation("-1", "Seleccionar"))

        return ocupationArray
    }

    fun ocupationArrayTla(): ArrayList<Ocupation> {

        val ocupationArray = ArrayList<Ocupation>()
        ocupationArray.add(Ocupation("000031", "Empleado Privado"))
        ocupationArray.add(Ocupation("900001", "Empleado Público"))
        ocupationArray.add(Ocupation("100001", "Servicio Doméstico"))
        ocupationArray.add(Ocupation("100007", "Monotributista"))
        ocupationArray.add(Ocupation("100008", "Autónomo"))
        ocupationArray.add(Ocupation("102001", "Jubilado/Pensionado"))
        ocupationArray.add(Ocupation("-1", "Seleccionar"))

        return ocupationArray
    }

    /**
     * Matches by description against the Tla list at fixed indexes, so reordering that list
     * changes the result. Text found at index 0, or not listed, resolves to index 0.
     */
    fun getOcupationFromString(ocupation: String) : Ocupation {
        // Only this list is consulted, so "Otros" finds no match and resolves to "Empleado
        // Privado" rather than to code "100001".
        val ocupationArray = ocupationArrayTla()

        return when (ocupation) {
            ocupationArray[1].description -> ocupationArray[1]
            ocupationArray[2].description -> ocupationArray[2]
            ocupationArray[3].description -> ocupationArray[3]
            ocupationArray[4].description -> ocupationArray[4]
            ocupationArray[5].description -> ocupationArray[5]
            ocupationArray[6].description -> ocupationArray[6]
            else -> ocupationArray[0]
        }

    }
}
