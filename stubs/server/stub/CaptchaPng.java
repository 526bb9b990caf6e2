// Stand-in for the captcha image service (/vcs/imageCode.htm): draws the digits of a captcha
// code into a small PNG with a 3x5 pixel font. Not part of the app.
package stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class CaptchaPng {
	private static final String[] FONT = { "111101101101111", "010110010010111", "111001111100111",
			"111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
			"111101111101111", "111101111001111" };
	private static final int SCALE = 4;

	private CaptchaPng() {
	}

	static byte[] render(String digits) {
		int w = (digits.length() * 4 + 1) * SCALE;
		int h = 7 * SCALE;
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0; y < h; y++) {
			int row = y * (1 + w * 3);
			raw[row] = 0;
			for (int x = 0; x < w; x++) {
				boolean ink = false;
				int cx = x / SCALE - 1;
				int cy = y / SCALE - 1;
				if (cx >= 0 && cy >= 0 && cy < 5 && cx % 4 < 3 && cx / 4 < digits.length()) {
					int d = digits.charAt(cx / 4) - '0';
					ink = d >= 0 && d <= 9 && FONT[d].charAt(cy * 3 + cx % 4) == '1';
				}
				int p = row + 1 + x * 3;
				raw[p] = (byte) (ink ? 0x20 : 0xF0);
				raw[p + 1] = (byte) (ink ? 0x30 : 0xE8);
				raw[p + 2] = (byte) (ink ? 0x90 : 0xD0);
			}
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(w);
			d.writeInt(h);
			d.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			Deflater deflater = new Deflater();
			deflater.setInput(raw);
			deflater.finish();
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while (!deflater.finished()) {
				z.write(buf, 0, deflater.deflate(buf));
			}
			chunk(out, "IDAT", z.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
