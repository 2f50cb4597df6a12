package app.graph;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by message and Builder. Unset fields read as 0.
 */
public interface GetDeviationsRequestProtoOrBuilder extends
        MessageOrBuilder {

   /**
    * @return The startTime.
    */
   long getRequestId();

   /**
    * @return The endTime.
    */
   long getLimit();

   /**
    * @return The limit.
    */
   long getOffset();
}
