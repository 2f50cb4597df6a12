package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by message and Builder. Unset fields read as 0.
 */
public interface GetDeviationsRequestOrBuilder extends
        MessageOrBuilder {

   /**
    * @return The startTime.
    */
   long getStartTime();

   /**
    * @return The endTime.
    */
   long getEndTime();

   /**
    * @return The limit.
    */
   long getLimit();
}
