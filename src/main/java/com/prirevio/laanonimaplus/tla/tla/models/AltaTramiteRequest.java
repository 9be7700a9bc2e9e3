/*
 * Request body for opening an application: personal data, contact, birth date, work activity,
 * province and CUIL, plus the operation id and user name. Gson serializes every field under its
 * own name, since no annotation renames them.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class AltaTramiteRequest {
        private String operationId;
        private String userName;
        private String apellido;
        private String nombre;
        private String tipoDocumento;
        private String numeroDocumento;
        private String sexo;
        private String celularNumero;
        private String celularDdn;
        private String mail;
        private String fechaNacimiento;
        private String actividadLaboral;
        private String provincia;
        private String numCuil;

    /**
     * Takes fourteen String parameters in a fixed order, with nothing checked. celularNumero comes
     * before celularDdn, the reverse of the pairing in the account-and-card request, so mixing
     * them up sends the number under the area-code key.
     */
    public AltaTramiteRequest(String operationId, String userName, String apellido, String nombre, String tipoDocumento, String numeroDocumento,
                              String sexo, String celularNumero, String celularDdn, String mail, String fechaNacimiento, String actividadLaboral,
                              String provincia, String numCuil){
        this.operationId = operationId;
        this.userName = userName;
        this.apellido = apellido;
        this.nombre = nombre;
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
        this.sexo = sexo;
        this.celularNumero = celularNumero;
        this.celularDdn = celularDdn;
        this.mail = mail;
        this.fechaNacimiento = fechaNacimiento;
        this.actividadLaboral = actividadLaboral;
        this.provincia = provincia;
        this.numCuil = numCuil;
    }
}
