/*
 * Checks that an LMSObjectiveArray filled only at index 40 counts 41 elements and gives default
 * values there, while an index below it that was never filled fails with 201 on get and on set
 * alike.
 */
package oracle.apps.ota.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LMSArrayTest
{
  static void assertError(String code, LMSException exception)
  {
    assertEquals(code, exception.getLMSErrorCode());
  }

  @Test
  public void indexesNeverFilledAnswerLikeMissingOnes() throws Exception
  {
    LMSArray objectives = new LMSObjectiveArray("objectives", "status,score,id");
    // _count is the highest index plus one: 40 + 1 = 41.
    objectives.addElementAtIndex(40, objectives.createNewArrayElement());
    assertEquals("41", objectives.get("_count"));
    assertEquals("not attempted", objectives.get("40.status"));

    assertError("201", assertThrows(LMSException.class, () -> objectives.get("3.id")));
    assertError("201",
      assertThrows(LMSException.class, () -> objectives.set("3.id", "quiz", true)));
  }
}
