/*
 * Round-trips one message from each of four protobuf command classes through toByteArray and
 * parseFrom, comparing with the generated equals.
 */
package cn.fs.aienglish.utils.socket.protocal;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class CommandMessagesTest {

    @Test
    public void eachCommandFileRoundTripsItsMessage() throws Exception {
        CommandCourses.MessageCoursesPlay play = CommandCourses.MessageCoursesPlay.newBuilder()
                .setTopicId("topic-1").setChildIndex(3).setDuration(30).build();
        assertEquals(play, CommandCourses.MessageCoursesPlay.parseFrom(play.toByteArray()));

        CommandVote.VoteCommand vote = CommandVote.VoteCommand.newBuilder()
                .setContext(ByteString.copyFromUtf8("vote")).build();
        assertEquals(vote, CommandVote.VoteCommand.parseFrom(vote.toByteArray()));

        CommandOther.OtherCommand other = CommandOther.OtherCommand.newBuilder()
                .setOType(CommandOther.OtherCommand.OtherType.ClassroomPullStars)
                .setContext(ByteString.copyFromUtf8("stars")).build();
        assertEquals(other, CommandOther.OtherCommand.parseFrom(other.toByteArray()));

        Protocols.Command_Message message = Protocols.Command_Message.newBuilder().setUserLid("u1")
                .setType(Protocols.Command_Message.Type.NETWORK_DATA_IN_CLASS_ROOM).setContent("data").build();
        assertEquals(message, Protocols.Command_Message.parseFrom(message.toByteArray()));
    }
}
