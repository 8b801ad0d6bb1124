package com.jaldelio.taxapp.util.format;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;
import java.util.List;

/**
 * Keeps a field in the shape of a mask. Each '#' is a slot for one typed character and any other
 * character is a literal that is filled in, so with "###-##-####" the text "123456789" reads
 * "123-45-6789". Literals are only written in front of a typed character, which lets backspace
 * remove a trailing dash along with the digit before it.
 */
public class MaskedWatcher implements TextWatcher
{
  private static final char SLOT = '#';

  private final List<String> masks;
  private final boolean allowLetters;
  private String unmaskedValue = "";
  private boolean selfChange;

  /**
   * With several masks, the first one with enough slots for the typed characters is used.
   * allowLetters also accepts letters in the slots; otherwise only digits are kept.
   */
  public MaskedWatcher(List<String> masks, boolean allowLetters) throws ParseException
  {
    if (masks.isEmpty())
    {
      throw new ParseException("No mask given", 0);
    }
    for (String mask : masks)
    {
      if (mask == null || mask.indexOf(SLOT) < 0)
      {
        throw new ParseException("Mask has no " + SLOT + " slot: " + mask, 0);
      }
    }
    this.masks = masks;
    this.allowLetters = allowLetters;
  }

  /**
   * Only the characters in the slots, e.g. "123456789" for "123-45-6789"; "" when empty.
   */
  public String getUnmaskedValue()
  {
    return unmaskedValue;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // The replace below calls this watcher again.
    if (selfChange)
    {
      return;
    }
    StringBuilder typed = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (Character.isDigit(c) || (allowLetters && Character.isLetter(c)))
      {
        typed.append(c);
      }
    }
    String mask = pickMask(typed.length());
    int slots = countSlots(mask);
    if (typed.length() > slots)
    {
      typed.setLength(slots);
    }
    unmaskedValue = typed.toString();

    StringBuilder masked = new StringBuilder();
    int next = 0;
    for (int i = 0; i < mask.length() && next < unmaskedValue.length(); i++)
    {
      char m = mask.charAt(i);
      masked.append(m == SLOT ? unmaskedValue.charAt(next++) : m);
    }
    if (!masked.toString().equals(s.toString()))
    {
      selfChange = true;
      s.replace(0, s.length(), masked);
      selfChange = false;
    }
  }

  private String pickMask(int length)
  {
    for (String mask : masks)
    {
      if (countSlots(mask) >= length)
      {
        return mask;
      }
    }
    return masks.get(masks.size() - 1);
  }

  private static int countSlots(String mask)
  {
    int slots = 0;
    for (int i = 0; i < mask.length(); i++)
    {
      if (mask.charAt(i) == SLOT)
      {
        slots++;
      }
    }
    return slots;
  }
}
