/**
 * Server-side RMI skeleton that takes one incoming call to the single remote operation
 * sanmgrNotify, hands it to a Trap implementation and sends back the boolean it returns. dispatch
 * checks the method or interface hash, reads the six arguments in a fixed order and releases the
 * input stream before invoking the server. Only after the call returns does it open the result
 * stream and write the answer.
 */
public final class Trap_Skel implements java.rmi.server.Skeleton
		{
	private static final java.rmi.server.Operation[] operations = {new java.rmi.server.Operation(
			"boolean sanmgrNotify(java.lang.String, int, java.lang.String, java.lang.String, java.lang.String, java.util.Vector)")};

	private static final long interfaceHash = -2282152014610980558L;

	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
			throws Exception
		{
		// A negative opnum means the caller named the method by its hash rather than by number;
		// the one accepted hash maps to operation 0.
		if (opnum < 0)
			{
			if (hash != 2895580004042805859L)
				throw new java.rmi.UnmarshalException("invalid method hash");
			opnum = 0;
			}
		else if (hash != -2282152014610980558L)
			throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");

		Trap server = (Trap) obj;
		switch (opnum)
			{
			case 0 :
				{
					String _String0, _String2, _String3, _String4;java.util.Vector _Vector4;int _int1;boolean $result;try{
				java.io.ObjectInput in = theCall.getInputStream();
				_String0 = (String)in.readObject();
				_int1 = in.readInt();
				_String2 = (String)in.readObject();
				_String3 = (String)in.readObject();
				_String4 = (String)in.readObject();
				// Arguments must be read in exactly the order and types the caller wrote them, or
				// every later read is misaligned.
				_Vector4 = (java.util.Vector)in.readObject();
				}
				
				catch(java.io.IOException e){throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);}
				catch(java.lang.ClassNotFoundException e){throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);}
				
				finally{theCall.releaseInputStream();}$result=server.sanmgrNotify(_String0,_int1,_String2,_String3,_String4,_Vector4);try{
				// Passing true marks a normal return rather than an exception.
				java.io.ObjectOutput out=theCall.getResultStream(true);out.writeBoolean($result);}
				
				catch(java.io.IOException e){throw new java.rmi.MarshalException("error marshalling return",e);}break;}
			default :
				throw new java.rmi.UnmarshalException("invalid method number");
			}
		}

	public java.rmi.server.Operation[] getOperations()
		{
		// Returning a copy keeps callers from altering the shared static array.
		return (java.rmi.server.Operation[]) operations.clone();
		}
		}
