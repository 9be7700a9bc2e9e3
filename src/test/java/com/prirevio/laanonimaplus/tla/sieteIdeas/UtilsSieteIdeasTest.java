package com.prirevio.laanonimaplus.tla.sieteIdeas;

import static org.junit.Assert.assertEquals;

import com.prirevio.stubserver.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The CUIL rule that the card request rests on: prefix by sex, padded number, mod-11 digit. */
@RunWith(Phone.class)
public class UtilsSieteIdeasTest {

    @Test
    public void buildsCuilWithCheckDigit() {
        assertEquals("20-12345678-6", UtilsSieteIdeas.getCUIL(null, "12345678", "M").toString());
    }

    @Test
    public void remainderOneSwitchesPrefixTo23() {
        assertEquals("23-10000005-9", UtilsSieteIdeas.getCUIL("", "10000005", "M").toString());
        assertEquals("23-01234567-4", UtilsSieteIdeas.getCUIL(null, " 1234567", "F").toString());
    }
}
