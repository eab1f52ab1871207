package com.Zalrivia.Maximum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** The device rules of mda that the main page and the editor build on. */
public class MdaTest {
    @Before
    public void setUp() throws Exception {
        mda._process_globals();
    }

    /** A device added by hand as the main page adds it: list entry, system block, preset, programs. */
    private void addDevice(int idx, int model) throws Exception {
        mda._devlist[idx] = mda._inizialize_devlist(null, "127.0.0.2", model, model);
        mda._preset_sys[idx] = mda._inizialize_preset_sys(null, idx);
        mda._preset_t[idx] = mda._inizialize_preset_t(null, idx);
        mda._preset[idx] = mda._inizialize_preset(null, idx);
    }

    private static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    @Test
    public void modelByteGivesModelBoardAndInputCount() throws Exception {
        // 0x81: model 8 in bits 4-7, bit 3 clear, board 1 (Dante) in bits 0-2
        assertEquals(8, mda._readmodel(null, (byte) 0x81));
        assertEquals(0, mda._readmodelid(null, (byte) 0x81));
        assertEquals(1, mda._readmodelext(null, (byte) 0x81));
        // a failed query leaves 0xFE: bit 3 set, the device is refused
        assertEquals(1, mda._readmodelid(null, (byte) 0xFE));
        int[] inputs = {4, 4, 4, 2, 2, 2, 2, 2, 4};
        for (int model = 0; model <= 8; model++) {
            addDevice(model, model);
            assertEquals("model " + model, inputs[model], mda._searchninp(null, model));
        }
        mda._devlist[0].Model = 9;
        assertEquals(0, mda._searchninp(null, 0));
    }

    @Test
    public void addressesAndFieldsPackIntoTheDeviceMemoryLayout() throws Exception {
        // memory addresses go out big-endian; frames carry the low three bytes
        assertArrayEquals(new byte[] {0, 0x0C, (byte) 0x80, (byte) 0xD0}, mda._calcolabytes(null, 16384 * 50 + 192 + 16));
        addDevice(0, 2);
        mda._preset_sys[0].GroupPeqFilterLock[2][0] = 7;
        mda._preset_sys[0].GroupPeqFilterLock[2][1] = 8;
        mda._setpresetsystobuff(null, 0, mda._preset_sys[0]);
        byte[] sys = Arrays.copyOf(mda._appbuff, 192);
        mda._preset_sys[1] = mda._setbufftopresetsys(null, 1);
        // the editor writes a channel's two lock bytes at _addr_group_peq_lock + 2 * channel
        assertEquals(7, sys[mda._addr_group_peq_lock + 2 * 2]);
        assertEquals(8, sys[mda._addr_group_peq_lock + 2 * 2 + 1]);
        mda._setpresetsystobuff(null, 1, mda._preset_sys[1]);
        assertArrayEquals(sys, Arrays.copyOf(mda._appbuff, 192));

        mda._preset_t[0].InpLinkMode = 5;
        mda._preset_t[0].OutLinkMode = 9;
        mda._setpresetttobuff(null, 0, mda._preset_t[0]);
        byte[] preset = Arrays.copyOf(mda._appbuff, 1152);
        mda._preset_t[1] = mda._setbufftopreset_t(null, 1);
        assertEquals(5, preset[mda._addr_inp_link_mode]);
        mda._setpresetttobuff(null, 1, mda._preset_t[1]);
        assertArrayEquals(preset, Arrays.copyOf(mda._appbuff, 1152));
    }

    @Test
    public void factoryDefaultsOfANewDevice() throws Exception {
        addDevice(3, 6);
        assertEquals("MAXIMUM 2-1200", mda._devlist[3].NameDevice);
        assertEquals("MAXIMUM 2-1200  ", text(mda._preset_sys[3].DeviceName));
        int[] net = new int[12];
        for (int i = 0; i < 4; i++) {
            net[i] = mda._ubyte(null, mda._preset_sys[3].IPAddress[i]);
            net[4 + i] = mda._ubyte(null, mda._preset_sys[3].NetMask[i]);
            net[8 + i] = mda._ubyte(null, mda._preset_sys[3].Gateway[i]);
        }
        assertArrayEquals(new int[] {192, 168, 0, 100, 255, 255, 255, 0, 192, 168, 0, 1}, net);
        assertEquals(240, mda._ubyte(null, mda._preset_sys[3].PresetRecallMode));
        assertEquals(1, mda._preset_sys[3].StandBy);
        assertEquals("FACTORY PRESET  ", text(mda._preset_t[3].PresetName));
        assertEquals("CH-B", mda._getnamechn(null, 3, 1));
        assertEquals("CH-4", mda._getnamechn(null, 3, 7));
        assertArrayEquals(new byte[] {0, 1, 4, 5}, mda._preset_t[3].InpRouting);
        // gains 2 * 256 + 88 = 600 (0 dB); PEQ bands flat (30 steps = 0 dB), band 1 at 250 Hz
        assertEquals(600, mda._ubyte(null, mda._preset_t[3].InpGainH[0]) * 256 + mda._ubyte(null, mda._preset_t[3].InpGainL[0]));
        assertEquals(30, mda._preset_t[3].InpPeqFilterGain[2][5]);
        assertEquals(250, mda._ubyte(null, mda._preset_t[3].InpPeqFilterFreqH[0][0]) * 256 + mda._ubyte(null, mda._preset_t[3].InpPeqFilterFreqL[0][0]));
        assertEquals("FACTORY PRESET", mda._preset[3].NameP[49]);
        mda._group[0] = mda._inizialize_group(null);
        assertEquals(120, mda._group[0].Gain);
        assertEquals(1, mda._group[0].Mute);
        assertEquals(0, mda._group[0].Device[32].Active[3]);
    }
}
