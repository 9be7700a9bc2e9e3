/*
 * Turns the raw text of a scanned identity document into Document fields according to the issuing
 * country. analyzeCountry chooses a country by testing the raw value against an ordered table of
 * regexes. parseDocument then hands the document to that country's parser, and countries without
 * their own parser get parseGeneric. Each country parser fills the Document it receives and
 * returns it, or returns null because any exception it hits is caught.
 */
package com.drareza.vuonboardingsdk.utils;

import android.content.Context;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.Constants;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentParser {

        /**
         * Rows are tried from top to bottom, and the first regex that finds a match in the raw
         * value wins, so row order sets priority. If no row matches, the document goes to
         * parseGeneric.
         */
        public static Document analyzeCountry(Document document, Context context) {
            String[][] patterns = {
                    {Constants.Countries.ARGENTINA.toString(), ""},
                    {Constants.Countries.ARGENTINA_ANTIGUO.toString(), ""},
                    {Constants.Countries.CHILE.toString(), "^https:\\/\\/portal\\.sidiv\\.registrocivil\\.cl\\/docstatus\\?RUN=([\\d-]+)"},
                    {Constants.Countries.CHILE.toString(), ""},
                    {Constants.Countries.COLOMBIA.toString(), ""},
                    {Constants.Countries.COLOMBIA.toString(), ""},
                    {Constants.Countries.ECUADOR.toString(), ""},
                    {Constants.Countries.EL_SALVADOR.toString(), ""},
                    {Constants.Countries.PERU.toString(), ""}
            };

            for (String[] patternGroup : patterns) {
                String country = patternGroup[0];
                String pattern = patternGroup[1];
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(document.getRawValue());
                if (m.find()) {
                    // valueOf turns the stored text back into the enum constant, which works only
                    // while toString returns the constant's name.
                    return parseDocument(document, Constants.Countries.valueOf(country), context);
                }
            }
            return parseGeneric(document);
        }

        // Reads a fixed-width field, dropping trailing and embedded NUL characters
        private static String getStringBinData(int startBit, int sizeBits, String rawData) {
            StringBuilder res = new StringBuilder();
            // The window runs from startBit to startBit + sizeBits - 1. The first loop moves idx
            // back past trailing NULs, so an all-NUL window leaves idx below startBit and yields
            // an empty string.
            int idx = startBit + sizeBits - 1;
            while (idx >= startBit) {
                if (rawData.charAt(idx) == '\0') {
                    idx -= 1;
                } else {
                    break;
                }
            }
            int pos = startBit;
            // Example: a window of A, B, NUL, C, NUL, NUL gives "ABC". A window that runs past the
            // end of rawData throws StringIndexOutOfBoundsException to the caller.
            while (pos <= idx) {
                if (rawData.charAt(pos) != '\0') {
                    res.append(rawData.charAt(pos));
                }
                pos += 1;
            }
            return res.toString();
        }

        private static Document parseArgentina(Document document) {
            try {
                // Splits on a literal @, which is quoted because split takes a regex. Nationality
                // is added before the layout check, so an unrecognised field count still returns
                // the document with only that entry.
                String[] components = document.getRawValue().split(Pattern.quote("@"));
                document.addData("nacionality", "ARGENTINA");

                // 8 or 9 fields are read as the "Nuevo" layout, with tramite in field 0. 15 or 17
                // fields are read as "Antiguo", with the trimmed number in field 1 and tramite in
                // field 10. Any other count sets nothing more.
                if (components.length == 8 || components.length == 9) {
                    // Nuevo
                    document.setType("Nuevo");
                    document.setLastNames(components[1]);
                    document.setNames(components[2]);
                    document.setGender(components[3]);
                    document.setNumber(components[4]);
                    document.setBirthdate(components[6]);
                    document.addData("issueDate", components[7]);
                    document.addData("tramite", components[0]);
                    document.setOrder(components[0]);
                } else if (components.length == 15 || components.length == 17) {
                    // Antiguo
                    document.setType("Antiguo");
                    document.setLastNames(components[4]);
                    document.setNames(components[5]);
                    document.setGender(components[8]);
                    document.setNumber(components[1].trim());
                    document.setBirthdate(components[7]);
                    document.addData("issueDate", components[9]);
                    document.addData("expiryDate", components[12]);
                    document.addData("tramite", components[10]);
                    document.setOrder(components[10]);
                }

                return document;
            } catch (Exception e) {
                return null;
            }
        }

        private static Document parseChile(Document document) {
            try {
                String data = document.getRawValue();
                // Because the test is greater than 0, RUN= at the very start counts as not found.
                // The number runs from after RUN= to the next &; for example, "x?RUN=12345678-9&a"
                // gives "12345678-9". With no & after it, substring receives -1 and throws, so
                // null is returned.
                if (data.indexOf("RUN=") > 0) {
                    int startIndex = data.indexOf("RUN=") + 4;
                    int endIndex = data.indexOf("&", startIndex);
                    document.setNumber(data.substring(startIndex, endIndex));
                } else if (data.indexOf(" ") > 0) {
                    document.setNumber(data.substring(0, data.indexOf(" ")));
                } else {
                    document = null;
                }
                return document;
            } catch (Exception e) {
                return null;
            }
        }

        private static Document parseColombia(Document document) {
            try {
                byte[] todoslosbytes = document.getRawValue().getBytes(StandardCharsets.ISO_8859_1);
                String cadena = new String(todoslosbytes, StandardCharsets.ISO_8859_1);

                String campos = cadena;
                // The first marker found in this chain decides where campos is cut: 3 characters
                // past the marker for the first two checks and 2 past it for the rest. The regex
                // below therefore sees only the text up to that point.
                if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 3);
                } else if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 3);
                } else if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 2);
                } else if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 2);
                } else if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 2);
                } else if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 2);
                } else if (cadena.contains("")) {
                    campos = cadena.substring(0, cadena.indexOf("") + 2);
                } else {
                    campos = cadena.substring(0, cadena.indexOf("") + 2);
                }

                Pattern pattern = Pattern.compile("");
                Matcher matcher = pattern.matcher(campos);
                // On a match, group 2 is the number and groups 3 and 4 are the last names. Groups
                // 5 and 6 are the names, with a missing 6 taken as empty. Groups 10, 9 and 8 are
                // the birthdate parts in that order, 7 is the gender and 11 the blood type. No
                // match gives null.
                if (matcher.find()) {
                    document.setNumber(matcher.group(2));
                    document.setLastNames(String.format("", matcher.group(3).trim(), matcher.group(4).trim()).trim());
                    document.setNames(String.format("", matcher.group(5), (matcher.group(6) == null) ? "" : matcher.group(6)).trim());
                    document.setBirthdate(String.format("", matcher.group(10), matcher.group(9), matcher.group(8)));
                    document.setGender(matcher.group(7));
                    document.addData("bloodType", matcher.group(11));
                } else {
                    document = null;
                }

                return document;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * ARGENTINA and ARGENTINA_ANTIGUO share one parser, and DESCONOCIDO sends the document
         * back through analyzeCountry. Any other constant without its own case, such as ECUADOR,
         * gets parseGeneric.
         */
        public static Document parseDocument(Document document, Constants.Countries country, Context context) {
            Document parser = null;
            switch (country) {
                case PERU:
                    parser = parsePeru(document);
                    break;
                case CHILE:
                    parser = parseChile(document);
                    break;
                case COLOMBIA:
                    parser = parseColombia(document);
                    break;
                case ARGENTINA:
                case ARGENTINA_ANTIGUO:
                    parser = parseArgentina(document);
                    break;
                case PANAMA:
                    parser = parsePanama(document, context);
                    break;
                case REPUBLICA_DOMINICANA:
                    parser = parseRepublicaDominicana(document);
                    break;
                case EL_SALVADOR:
                    parser = parseElSalvador(document);
                    break;
                case DESCONOCIDO:
                    parser = analyzeCountry(document, context);
                    break;
                default:
                    parser = parseGeneric(document);
            }
            return parser;
        }

        private static Document parseElSalvador(Document document) {
            try {
                String[] components = document.getRawValue().split("");
                // With fewer than 10 components nothing is set, and the document comes back
                // unchanged rather than null.
                if (components.length >= 10) {
                    document.setNumber(components[0]);
                    document.setLastNames(components[1]);
                    document.setNames(components[2]);
                    document.setGender(components[8]);
                    document.setBirthdate(components[9]);
                }
                return document;
            } catch (Exception e) {
                return null;
            }
        }

        private static Document parseGeneric(Document document) {
            try {
                // The whole raw value becomes the number, with no trimming or checks.
                document.setNumber(document.getRawValue());
                return document;
            } catch (Exception e) {
                return null;
            }
        }

        private static Document parsePanama(Document document, Context context) {
            try {
                // Splits on a literal pipe; at least 7 fields are needed because r[6] is read, and
                // fewer give null. The gender is always the male string resource, whatever the
                // data holds.
                String[] r = document.getRawValue().split(Pattern.quote("|"));
                document.setLastNames(r[2]);
                document.setNames(r[1]);
                document.setGender(context.getString(R.string.male));
                document.setNumber(r[0].trim());
                document.setBirthdate(r[6]);
                return document;
            } catch (Exception e) {
                return null;
            }
        }

        private static Document parsePeru(Document document) {
            try {
                String data = document.getRawValue();
                // Reads fixed-width fields by character position: the number at 2 for 8
                // characters, two 40-character fields at 10 and 50 for the last names, and the
                // names at 90 for 35. A value shorter than 125 characters throws and gives null.
                document.setNumber(getStringBinData(2, 8, data));
                String apPat = getStringBinData(10, 40, data).trim();
                String apMat = getStringBinData(50, 40, data).trim();
                document.setNames(getStringBinData(90, 35, data).trim());
                document.setLastNames(String.format("", apPat, apMat));
                // The last 24 characters hold the expiry date. Its first 8 are read as year, month
                // and day and rewritten as day/month/year, so YYYYMMDD becomes DD/MM/YYYY.
                String datevenc = data.substring(data.length() - 24);
                document.addData("expiryDate", datevenc.substring(6, 8) + "/" + datevenc.substring(4, 6) + "/" + datevenc.substring(0, 4));
                return document;
            } catch (Exception e) {
                return null;
            }
        }

        private static Document parseRepublicaDominicana(Document document) {
            try {
                // Drops the first and last character, so "A123B" gives "123". A raw value shorter
                // than 2 characters throws and returns null.
                document.setNumber(document.getRawValue().substring(1, document.getRawValue().length() - 1));
                return document;
            } catch (Exception e) {
                return null;
            }
        }

    }
