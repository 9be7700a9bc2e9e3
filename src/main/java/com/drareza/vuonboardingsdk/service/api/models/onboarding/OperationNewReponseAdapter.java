/*
 * Converts OperationNewReponse to and from JSON for Gson by hand. It writes a fixed set of keys
 * and reads keys without regard to letter case.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OperationNewReponseAdapter extends TypeAdapter<OperationNewReponse> {
    @Override
    public void write(JsonWriter out, OperationNewReponse value) throws IOException {
        out.beginObject();
        out.name("code").value(value.getCode());
        out.name("message").value(value.getMessage());
        out.name("operationId").value(value.getOperationId());

        // Omits operationGuid entirely when it is null, so the written object has three keys in
        // that case and four otherwise.
        if(value.getOperationGuid() != null){
            out.name("operationGuid").value(value.getOperationGuid());
        }

        out.endObject();
    }

    @Override
    public OperationNewReponse read(JsonReader in) throws IOException {
        in.beginObject();
        OperationNewReponse res = new OperationNewReponse();
        // Loops until the next token is the object's end. Keys are upper-cased, so "operationId"
        // and "OPERATIONID" reach the same case. Unknown keys are skipped together with their
        // values, and a JSON null under MESSAGE makes nextString throw.
        while (!in.peek().name().equals("END_OBJECT")) {
            String nextName = in.nextName().toUpperCase();
            switch (nextName){
                case "CODE": res.setCode(in.nextInt()); break;
                case "MESSAGE": res.setMessage(in.nextString()); break;
                case "OPERATIONGUID": res.setOperationGuid(in.nextString()); break;
                case "OPERATIONID": res.setOperationId(in.nextString()); break;
                default: in.skipValue();
            }
        }
        in.endObject();

        return res;
    }
}
