/*
 * Closed-form root finding that steps down a degree whenever the leading coefficient is exactly
 * zero: quartic to cubic to quadratic. The quartic path itself calls the cubic and quadratic
 * solvers. Results are fresh arrays of real roots, unsorted, with duplicates kept.
 */
package com.garlevel.worldofcricket.fielders;

/**
 * Real roots of polynomial equations, for the time a fielder meets a rolling ball.
 */
public class Solvers {

    /**
     * Real roots of a*x^4 + b*x^3 + c*x^2 + d*x + e = 0 (Ferrari's method), or null when there
     * are none. A repeated root may appear twice.
     */
    public static double[] solveQuartic(double a, double b, double c, double d, double e) {
        if (a == 0) {
            return solveCubic(b, c, d, e);
        }
        double B = b / a, C = c / a, D = d / a, E = e / a;
        double shift = -B / 4;
        // depressed quartic y^4 + p*y^2 + q*y + r = 0 with x = y - B/4
        double p = C - 3 * B * B / 8;
        double q = D - B * C / 2 + B * B * B / 8;
        double r = E - B * D / 4 + B * B * C / 16 - 3 * B * B * B * B / 256;

        double[] found = new double[4];
        int count = 0;
        // With q near zero the quartic is quadratic in y^2. For example, x^4 - 5x^2 + 4 gives z =
        // 4 and 1, so x = 2, -2, 1 and -1; a zero z yields the root 0 twice.
        if (Math.abs(q) < 1e-12) {
            // biquadratic: z = y^2
            double[] z = solveQuadratic(1, p, r);
            for (int i = 0; z != null && i < z.length; i++) {
                if (z[i] >= 0) {
                    double y = Math.sqrt(z[i]);
                    found[count++] = y + shift;
                    found[count++] = -y + shift;
                }
            }
        } else {
            // resolvent cubic 8m^3 + 8p*m^2 + (2p^2 - 8r)*m - q^2 = 0 has a root m > 0
            double[] ms = solveCubic(8, 8 * p, 2 * p * p - 8 * r, -q * q);
            double m = 0;
            for (int i = 0; ms != null && i < ms.length; i++) {
                // When q is not zero, the resolvent's constant term -q^2 is negative, so a
                // positive root exists; the largest root is taken to get one above zero.
                m = Math.max(m, ms[i]);
            }
            if (m <= 0) {
                return null;
            }
            // With s = sqrt(2m), the quartic splits into the two quadratics below, each giving 0
            // or 2 roots, so found never needs more than 4 slots.
            double s = Math.sqrt(2 * m);
            double[] y1 = solveQuadratic(1, -s, p / 2 + m + s * q / (4 * m));
            double[] y2 = solveQuadratic(1, s, p / 2 + m - s * q / (4 * m));
            for (int i = 0; y1 != null && i < y1.length; i++) {
                found[count++] = y1[i] + shift;
            }
            for (int i = 0; y2 != null && i < y2.length; i++) {
                found[count++] = y2[i] + shift;
            }
        }
        return trim(found, count);
    }

    private static double[] solveCubic(double a, double b, double c, double d) {
        if (a == 0) {
            return solveQuadratic(b, c, d);
        }
        double B = b / a, C = c / a, D = d / a;
        double shift = -B / 3;
        // depressed cubic t^3 + p*t + q = 0 with x = t - B/3
        double p = C - B * B / 3;
        double q = 2 * B * B * B / 27 - B * C / 3 + D;
        double disc = q * q / 4 + p * p * p / 27;
        if (disc > 0) {
            double sq = Math.sqrt(disc);
            return new double[] { Math.cbrt(-q / 2 + sq) + Math.cbrt(-q / 2 - sq) + shift };
        }
        // p = 0 with no positive discriminant means q = 0 too: a triple root at the shift.
        if (p == 0) {
            return new double[] { shift };
        }
        double rad = 2 * Math.sqrt(-p / 3);
        // Three real roots from the trigonometric form; the clamp keeps rounding from pushing the
        // acos argument past 1. For x^3 - 6x^2 + 11x - 6: shift 2, p = -1, q = 0 and phi = pi/6,
        // giving 3, 2 and 1.
        double phi = Math.acos(Math.max(-1, Math.min(1, 3 * q / (2 * p) * Math.sqrt(-3 / p)))) / 3;
        return new double[] { rad * Math.cos(phi) + shift, rad * Math.cos(phi - 2 * Math.PI / 3) + shift,
                rad * Math.cos(phi - 4 * Math.PI / 3) + shift };
    }

    private static double[] solveQuadratic(double a, double b, double c) {
        if (a == 0) {
            // Linear case; with b also zero there is no single root, and null is returned.
            return b == 0 ? null : new double[] { -c / b };
        }
        double disc = b * b - 4 * a * c;
        if (disc < 0) {
            return null;
        }
        double sq = Math.sqrt(disc);
        return new double[] { (-b + sq) / (2 * a), (-b - sq) / (2 * a) };
    }

    private static double[] trim(double[] values, int count) {
        if (count == 0) {
            return null;
        }
        double[] out = new double[count];
        System.arraycopy(values, 0, out, 0, count);
        return out;
    }
}
