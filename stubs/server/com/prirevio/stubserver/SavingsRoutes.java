/*
 * Part of the stub server (see StubServer): the loyalty platform's savings ("user points").
 * state.savingsPurchases: userId → [{monthsAgo, ahorro}], each purchase the user made with what the
 *   program saved them on it (monthsAgo 0 = this calendar month).
 * userPoints answers one point per month, newest first, from the month of the user's oldest purchase
 * to this month, each the sum saved that month; and a summary per year (this year, then the one
 * before) with the sum saved in it.
 */
package com.prirevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import static com.prirevio.stubserver.Routes.fail;
import static com.prirevio.stubserver.Routes.ok;
import static com.prirevio.stubserver.Routes.ubika;

final class SavingsRoutes {

    private SavingsRoutes() {
    }

    static void register(StubServer s) {
        JsonObject st = s.state;
        if (!st.has("savingsPurchases")) st.add("savingsPurchases", new JsonObject());

        ubika(s, "GET userPoints", req -> {
            String userId = req.q("identifier");
            boolean known = false;
            for (JsonElement u : st.getAsJsonArray("users")) {
                known |= u.getAsJsonObject().get("id").getAsString().equals(userId);
            }
            if (!"37".equals(req.q("program")) || !known) return fail("ERR_USER", "El usuario no existe.");
            JsonArray purchases = st.getAsJsonObject("savingsPurchases").has(userId)
                    ? st.getAsJsonObject("savingsPurchases").getAsJsonArray(userId) : new JsonArray();
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            int oldest = -1;
            for (JsonElement e : purchases) oldest = Math.max(oldest, e.getAsJsonObject().get("monthsAgo").getAsInt());
            double[] byMonth = new double[oldest + 1];
            double thisYear = 0, lastYear = 0;
            for (JsonElement e : purchases) {
                int ago = e.getAsJsonObject().get("monthsAgo").getAsInt();
                double saved = e.getAsJsonObject().get("ahorro").getAsDouble();
                int year = month.minusMonths(ago).getYear();
                if (year == month.getYear()) thisYear += saved;
                if (year == month.getYear() - 1) lastYear += saved;
                byMonth[ago] += saved;
            }
            JsonArray points = new JsonArray();
            for (int ago = 0; ago <= oldest; ago++) {
                JsonObject p = new JsonObject();
                p.addProperty("idPrograma", 37);
                p.addProperty("idUsuario", Integer.parseInt(userId));
                p.addProperty("fecha", month.minusMonths(ago).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                p.addProperty("valor", Math.round(byMonth[ago] * 100) / 100.0);
                points.add(p);
            }
            JsonArray summary = new JsonArray();
            if (!purchases.isEmpty()) {
                summary.add(summary(month.getYear(), thisYear));
                summary.add(summary(month.getYear() - 1, lastYear));
            }
            JsonObject data = new JsonObject();
            data.add("userPoints", points);
            data.add("summary", summary);
            return ok(data);
        });
    }

    private static JsonObject summary(int year, double saved) {
        JsonObject o = new JsonObject();
        o.addProperty("key", year);
        o.addProperty("value", Math.round(saved * 100) / 100.0);
        return o;
    }
}
