/*
 * Holds two strings and an int as numbered fields 1, 2 and 3 and measures, writes, reads, compares
 * and hashes them. Empty strings and zero count as unset: a() leaves them out of the size and
 * a(pg) does not write them, so they read back as the constructor defaults. Fields the switch does
 * not know go to the inherited a(pf, int), and the inherited parts take part in size, output,
 * equality and hash. b() hands out one shared empty array.
 */
package com.google.android.gms.internal;

import java.io.UnsupportedEncodingException;

public final class ll$a$a extends ph
{

    private static volatile ll$a$a a[];
    private int d;
    private String b;
    private String c;

    public ll$a$a()
    {
        b = "";
        c = "";
        d = 0;
        m = null;
        n = -1;
    }

    /**
     * Double-checked locking on pl.a; the volatile field makes the array set inside the lock
     * visible to threads that skip it.
     */
    public static ll$a$a[] b()
    {
        if (a == null)
        {
            synchronized (pl.a)
            {
                if (a == null)
                {
                    a = new ll$a$a[0];
                }
            }
        }
        return a;
    }

    @Override
    protected final int a()
    {
        // Starts from the inherited size and adds pg.b for each field that is not at its default.
        int i = super.a();
        if (!b.equals(""))
        {
            i += pg.b(1, b);
        }
        if (!c.equals(""))
        {
            i += pg.b(2, c);
        }
        if (d != 0)
        {
            i += pg.b(3, d);
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == this)
        {
            flag = true;
        } else if (obj instanceof ll$a$a)
        {
            ll$a$a other = (ll$a$a)obj;
            if ((b == null ? other.b == null : b.equals(other.b)) && (c == null ? other.c == null : c.equals(other.c)) && d == other.d)
            {
                // Only when all three fields match does the inherited a(other) decide the result.
                flag = a(other);
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int j = 0;
        int k;
        if (b == null)
        {
            k = 0;
        } else
        {
            k = b.hashCode();
        }
        // 527 is 17 * 31, so a null b gives k = 527 before c, d and c() are folded in with factor
        // 31 each.
        k += 527;
        return ((k * 31 + (c != null ? c.hashCode() : j)) * 31 + d) * 31 + c();
    }

    @Override
    public final pn a(pf input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            case 0:
                break;

            // Tags 10, 18 and 24 equal field numbers 1, 2 and 3 times 8 plus 2, 2 and 0; for
            // example 24 = 3 * 8 + 0.
            case 10:
                b = input.e();
                continue;

            case 18:
                c = input.e();
                continue;

            case 24:
                d = input.h();
                continue;

            default:
                // A false result ends the loop the same way tag 0 does, returning this with what
                // was read so far.
                if (!a(input, tag))
                {
                    break;
                }
                continue;
            }
            return this;
        }
    }

    @Override
    public final void a(pg output)
        throws pg$a, UnsupportedEncodingException
    {
        if (!b.equals(""))
        {
            output.a(1, b);
        }
        if (!c.equals(""))
        {
            output.a(2, c);
        }
        if (d != 0)
        {
            output.a(3, d);
        }
        // Fields are written in number order 1, 2, 3, and the inherited output comes after them.
        super.a(output);
    }
}
